domain /Private/Policies/Obligs;

inst oblig atNoon {
  on      Timer.at("12:00:00");
  subject /System/Admins/SecAdmins;
  target  t = /Employees/Admin;
  do      t.mail("noon", "clock", "ops");
}

inst oblig lockOutOnFailure {
  on      loginFailure(userid);
  subject /System/Admins/SecAdmins;
  target  t = /Employees/Admin;
  do      t.disableUser(userid);
}
