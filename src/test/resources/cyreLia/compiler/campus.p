// Test data: every policy kind, a type with an instance, a role and a group
domain /Campus;

inst oblig alarm {
  on     smoke(room) -> fire(zone);
  subject /guards;
  target  t = /rooms;
  do     t.unlock(room) || notify("fire");
  when   Time.between("0000", "2359");
}

inst refrain quiet {
  subject /students;
  target  /library;
  action  talk;
}

inst auth+ enter {
  subject /staff;
  target  /rooms;
  action  open(door), close;
}

inst auth- noEnter {
  subject /visitors;
  target  /labs;
  action  *;
}

type auth+ Access(subject s, target t, int level) {
  action use;
}

inst auth+ labAccess = Access(/staff/technicians, /labs, 3);

inst role Warden {
  inst refrain noSleep {
    target /rooms;
    action sleep;
  }
} @ /staff/wardens

inst group Security {
  inst auth- noKeys {
    subject /students;
    target  /keys;
    action  take;
  }
}
