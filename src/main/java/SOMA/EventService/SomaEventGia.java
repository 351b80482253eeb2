package SOMA.EventService;

import java.io.Serializable;

/** evento interno di un servizio (per esempio "Migration Call"), riconosciuto dal nome */
public class SomaEventGia implements Serializable {
  String name;

  public SomaEventGia(String name) {
    this.name = name;
  }

  public boolean equals(Object o) {
    return o instanceof SomaEventGia && ((SomaEventGia) o).name.equals(name);
  }

  public int hashCode() {
    return name.hashCode();
  }

  public String toString() {
    return name;
  }
}
