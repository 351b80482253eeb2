domain /Private/Policies/Obligs;

inst oblig loginFailure {
  on     failedLogin(userid) + 10;
  subject s = /System/Admins/SecAdmins;
  target  t = /Employees;
  do     t.disable(userid) -> s.log(userid);
  when   Time.between("09:00:00", "17:00:00");
}

domain /Private/Policies/Refrains;

inst refrain noGossip {
  subject /Students;
  target  /Staff;
  action  gossip, slander;
}

domain /Private/Policies/Auths;

type auth+ RecordAccess(subject s, target t, boolean logged) {
  action read;
}

inst auth+ readRecords = RecordAccess(/System/Admins, /System/Data/StudentRec, true);

domain /Private/Comp/Roles;

inst role Tutor {
  inst oblig markWork {
    on   deadline;
    target /Students/UGrad;
    do   mark();
  }
} @ /Staff/Lecturers
