domain /Campus;

inst auth+ broken {
  subject /staff;
  target  /rooms;
  action  open;
  when    level > 3;
}
