// A small policy file: an obligation, a refrain, a positive and a negative
// authorisation, a positive authorisation type with an instance, and a role
// and a group that nest policies.
domain /University;

inst oblig loginFailure {
  on     failedLogin(userid) + 10;
  subject s = /security/admin;
  target  t = /security/users;
  do     t.disable(userid) -> s.log(userid);
  when   Time.between("09:00:00", "17:00:00");
}

inst refrain noGossip {
  subject /students;
  target  /staff;
  action  gossip, slander;
}

inst auth+ readGrades {
  subject /staff/lecturers;
  target  /students/grades;
  action  read, print;
  when    Time.between("08:00:00", "18:00:00");
}

inst auth- noWrite {
  subject /students;
  target  /students/grades;
  action  write;
}

type auth+ ReadRecords(subject s, target t) {
  action read;
}

inst auth+ readRecords = ReadRecords(/registry, /students/records);

inst role Tutor {
  inst oblig markWork {
    on   deadline;
    target /students/work;
    do   mark();
  }
} @ /staff/tutors

inst group Library {
  inst auth+ borrow {
    subject /students;
    target  /library/books;
    action  borrow;
  }
}
