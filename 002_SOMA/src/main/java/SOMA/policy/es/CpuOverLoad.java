/*
 * Builds an obligation whose subject is the given domain path and whose target is the "Cpu"
 * object, with one action and a list of actual parameters. Its event is a MaxLoadCPUEvent built
 * from the parameter at index n and the max threshold. Each getEvent call returns the current
 * event, then adds one to n and rebuilds the event from the next parameter.
 */
package SOMA.policy.es;

import SOMA.policy.jedi.event.MaxLoadCPUEvent;

import java.util.LinkedList;

import cyreLia.compiler.codeGen.interfaces.ObligActionI;
import cyreLia.compiler.codeGen.interfaces.events.EventI;
import cyreLia.compiler.codeGen.policyObjects.Obligation;
import cyreLia.compiler.codeGen.policyObjects.SubjectTarget;
import cyreLia.compiler.codeGen.policyObjects.dse.DomainObjectPath;
import cyreLia.compiler.codeGen.policyObjects.dse.SingleDse;

public class CpuOverLoad extends Obligation {

    int n = 1;
    int max;

    public CpuOverLoad(String name, String subjectPath, ObligActionI action, int max, LinkedList list) {
	super(name, null, new SubjectTarget(new SingleDse(new DomainObjectPath(subjectPath)), true), new SubjectTarget(new SingleDse(new DomainObjectPath("Cpu")), true), null);
	setActions(action);
	setActualParams(list);
	this.max = max;
	setEvent(new MaxLoadCPUEvent("Italia Monitor", getActualParamAt(n).toString(), String.valueOf(max)));
    }

    public EventI getEvent() {

	EventI ev = super.getEvent();

	n++;

	setEvent(new MaxLoadCPUEvent("Italia Monitor", getActualParamAt(n).toString(), String.valueOf(max)));

	return ev;
    }
}
