package SOMA.policyservice;

/** obbligazione descritta da stringhe, che un ObbEngine esegue */
public abstract class ObPolicy extends MetaPolicy {

    public ObPolicy(String nome, String path, String subject, String target) {
	super(nome, path, subject, target);
    }
}
