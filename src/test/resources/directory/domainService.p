domain /Private/Policies/Obligs;

inst oblig watchReaders {
  on      login(userid);
  subject /Staff/Readers;
  target  t = /Employees/Admin;
  do      t.disableUser(userid);
}

domain /Private/Comp/Roles;

inst role Reviewer {
  inst oblig review {
    on     submitted;
    target t = /Employees/Admin;
    do     t.printTestPage();
  }
} @ /Staff/Readers
