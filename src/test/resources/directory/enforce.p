domain /Private/Policies/Obligs;

inst oblig lockOut {
  on      badLogin(userid);
  subject /System/Admins/SecAdmins;
  target  t = /Employees/Admin;
  do      t.disableUser(userid);
}

inst oblig resetOnAlarm {
  on      alarm;
  subject /System/Admins/SecAdmins;
  target  t = /Employees/Admin;
  do      t.reset() -> t.printTestPage();
}

inst oblig paperThenPower {
  on      paperIn(who) -> powerOn;
  subject /System/Admins/SecAdmins;
  target  t = /Employees/Admin;
  do      t.disableUser(who);
}

domain /Private/Policies/Refrains;

inst refrain noReset {
  subject /System/Admins/SecAdmins;
  target  /Employees/Admin;
  action  reset;
}

domain /Private/Comp/Roles;

inst role Operator {
  inst oblig nightly {
    on     shutdown;
    target t = /Employees/Admin;
    do     t.mail("nightly", "report", "ops");
  }
} @ /System/Admins/SecAdmins

domain /Private/Policies/Obligs;

inst oblig statusIsId {
  on      statusCheck(who);
  subject s = /System/Admins/SecAdmins;
  target  t = /Employees/Admin;
  do      t.disableUser(who);
  when    t.getStatus() = s.getID();
}

inst oblig statusIsNotId {
  on      statusRecheck(who);
  subject s = /System/Admins/SecAdmins;
  target  t = /Employees/Admin;
  do      t.disableUser(who);
  when    t.getStatus() <> s.getID();
}

inst oblig eitherThenFallback {
  on      quickOrSlow;
  subject /System/Admins/SecAdmins;
  target  t = /Employees/Admin;
  do      ((t.disableUser("quick") || log("slow")) | t.disableUser("fallback")) -> t.disableUser("after");
}
