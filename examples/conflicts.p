// Three authorisations for the conflict and priority analyzer: PhD students may read the
// student records, students in general may not (a conflict over the PhD students), and
// students may write them (no conflict). The analyzer compares the members of the domains,
// so place objects in /Students/PhD and /System/Data/StudentRec first.
domain /Private/Policies/Auths;

inst auth+ phdRead {
  subject /Students/PhD;
  target  /System/Data/StudentRec;
  action  read, print;
}

inst auth- studentsNoRead {
  subject /Students;
  target  /System/Data/StudentRec;
  action  read;
}

inst auth+ studentsWrite {
  subject /Students;
  target  /System/Data/StudentRec;
  action  write;
}
