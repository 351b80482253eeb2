package SOMA.policyservice;

import SOMA.EventService.SomaEventGia;

import java.io.Serializable;

/** riga della tabella di un ObbEngine: l'evento e la classe della politica */
public class Politica_in_Tabella implements Serializable {
    private SomaEventGia evento;
    private String className;

    public Politica_in_Tabella(SomaEventGia evento, String className) {
	this.evento = evento;
	this.className = className;
    }

    public SomaEventGia getEvent() {
	return evento;
    }

    public String getClassName() {
	return className;
    }

    public String toString() {
	return className + " on " + evento;
    }
}
