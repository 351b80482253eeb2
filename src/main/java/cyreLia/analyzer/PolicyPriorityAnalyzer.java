/*
 * Collects policies, runs conflict detection over them, shows the detected conflicts in a results
 * window and, when asked, evaluates each conflict against priority rules read from a stream.
 * Policies come either from a compiled policy iterator or from the policy objects under a
 * directory path; both of those startAnalysis overloads wrap each non-type policy in an
 * AnalyzablePolicy and pass the collected Vector to the Vector overload. That overload runs
 * PolicyAnalyzer, turns its policy-to-conflicts table into WrapperPolicy entries for display, and,
 * if tobeparsed is true, has PriorityParser build the rules before show_prioritised_conflicts
 * evaluates the conflicts.
 */
package cyreLia.analyzer;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.naming.NamingException;

import quaviLin.policyService.PolicyEntry;

import cyreLia.analyzer.gui.ResultsWindow;
import cyreLia.compiler.codeGen.policyObjects.dse.DomainObjectPath;
import cyreLia.analyzer.priorities.dse.SingleDse;
import cyreLia.compiler.codeGen.PolicyAnalyserI;
import cyreLia.compiler.codeGen.PolicyAnalysisException;
import cyreLia.compiler.codeGen.interfaces.BasicPolicyI;
import cyreLia.compiler.codeGen.intermediateCode.NegAuthorisationICode;
import cyreLia.compiler.codeGen.intermediateCode.ObligationICode;
import cyreLia.compiler.codeGen.intermediateCode.PolicyListIteratorI;
import cyreLia.compiler.codeGen.intermediateCode.PosAuthorisationICode;
import cyreLia.compiler.codeGen.intermediateCode.RefrainICode;

public class PolicyPriorityAnalyzer implements PolicyAnalyserI {
  private PrintStream outputStream; //msg output stream
  private cyreLia.compiler.Compiler ponderCompiler;
  /**
   * Replaced with a new Vector at the start of the iterator and directory runs, so a reference
   * taken before a run keeps the earlier policies.
   */
  public Vector Policies;

  public PolicyPriorityAnalyzer(PrintStream outputStream) {
    this.outputStream = outputStream;
    this.Policies = new Vector();
  }

  /**
   * Expects hs to map each AnalyzablePolicy to a Vector of the AnalyzablePolicy objects it
   * conflicts with, and pr to hold the priority rules from PriorityParser.get_priorities. Each
   * pair becomes a PolicyBinaryConflict that is evaluated against all rules; the result is stored
   * under the first policy's wrapper and printed to outputStream.
   */
  public Hashtable show_prioritised_conflicts(Hashtable hs,Vector pr,boolean strict)throws MyException{
		Hashtable ht=new Hashtable();

    WrapperPolicy wrapperpolicy1;
    WrapperPolicy wrapperpolicy2;
    AnalyzablePolicy apolicy1;
    AnalyzablePolicy apolicy2;
    PolicyBinaryConflict binconflict;
    Hashtable evaluation_result;
    int evaluation;
    WrapperEvaluationResult wrapperevaluation;
		Vector vec;

		outputStream.println("Evaluation of Conflicts with Priorities!!!");
    Enumeration e = hs.keys();
    while(e.hasMoreElements()){
      apolicy1 = (AnalyzablePolicy)e.nextElement();
      wrapperpolicy1=new WrapperPolicy(apolicy1);
      vec=(Vector)hs.get(apolicy1);
      outputStream.println("----------------------------");
      for(int index=0;index<vec.size();index++){
        apolicy2=(AnalyzablePolicy)vec.get(index);
        wrapperpolicy2=new WrapperPolicy(apolicy2);
        binconflict=new PolicyBinaryConflict(apolicy1,apolicy2,outputStream);
        // evaluate_with_many gives a per-rule table, and evaluation_result reduces it to one int,
        // which is wrapped for the results table.
        evaluation_result=binconflict.evaluate_with_many(pr,strict);
        evaluation=binconflict.evaluation_result(evaluation_result);
        wrapperevaluation=new WrapperEvaluationResult(evaluation);
        // The value is a two-element array: the wrapped evaluation first, then the wrapped second
        // policy of the pair.
        ht.put(wrapperpolicy1,new Object[]{wrapperevaluation,wrapperpolicy2});
        binconflict.show_evaluation(evaluation_result);
      }
      outputStream.flush();
    }
    outputStream.flush();
		return ht;
	}

  /**
   * Conflicts only: the three-argument form with no priority rules.
   */
  public void startAnalysis(PolicyListIteratorI couplaIterator)throws PolicyAnalysisException {
    // With tobeparsed false the stream is never read, so passing null is allowed here.
    startAnalysis(couplaIterator,false,null);
  }

  /**
   * Fills Policies with positive authorisations, then refrains, then negative authorisations, then
   * obligations, leaving out policy types. Each kind is read until its getter returns null, and the
   * iterator is reset before the next kind.
   */
  public void startAnalysis(PolicyListIteratorI couplaIterator,boolean tobeparsed,InputStream is)throws PolicyAnalysisException {
  	this.Policies=new Vector();//clear the vector

		try{
      PosAuthorisationICode apolicy1=couplaIterator.getNextPosAuth();
      while(apolicy1!=null){
        if(!apolicy1.getIsType()) this.Policies.add(new AnalyzablePolicy(apolicy1));
        apolicy1=couplaIterator.getNextPosAuth();
      }
      // Each getNext method consumes the iterator for its own policy kind, so it is rewound before
      // the next kind is read.
      couplaIterator.reset();
      RefrainICode apolicy2=couplaIterator.getNextRefrain();
      while(apolicy2!=null){
        if(!apolicy2.getIsType()) this.Policies.add(new AnalyzablePolicy(apolicy2));
        apolicy2=couplaIterator.getNextRefrain();
      }
      couplaIterator.reset();
      NegAuthorisationICode apolicy3=couplaIterator.getNextNegAuth();
      while(apolicy3!=null){
        if(!apolicy3.getIsType()) this.Policies.add(new AnalyzablePolicy(apolicy3));
        apolicy3=couplaIterator.getNextNegAuth();
      }
      couplaIterator.reset();
      ObligationICode apolicy4=couplaIterator.getNextOblig();
      while(apolicy4!=null){
        if(!apolicy4.getIsType()) this.Policies.add(new AnalyzablePolicy(apolicy4));
        apolicy4=couplaIterator.getNextOblig();
      }
      startAnalysis(this.Policies,tobeparsed,is);
		}
    catch(MyException e){
      // Any MyException, from wrapping a policy or from the analysis itself, reaches the caller as
      // a PolicyAnalysisException that keeps the message.
      throw new PolicyAnalysisException(e.getMessage());
    }
	}

  /**
   * Unlike the other overloads, this one analyses vec as given and does not store it in Policies.
   * is is used only when tobeparsed is true and must then be readable.
   */
  public void startAnalysis(Vector vec,boolean tobeparsed,InputStream is) throws MyException {
    boolean strict=false;
    PolicyAnalyzer pa=new PolicyAnalyzer(this.outputStream);

		// result maps each AnalyzablePolicy to a Vector of the policies it conflicts with.
		Hashtable result=pa.analysePolicies(vec);
    Hashtable outpresentableresult=new Hashtable();
    AnalyzablePolicy apolicy1;
    AnalyzablePolicy apolicy2;
    WrapperPolicy wrapperpolicy1;
		WrapperPolicy wrapperpolicy2;
    Vector vec1;
		Vector vec2;
    Object array[];
    Enumeration e = result.keys();
    while(e.hasMoreElements()){
			vec2=new Vector();
      apolicy1 = (AnalyzablePolicy)e.nextElement();
      wrapperpolicy1=new WrapperPolicy(apolicy1);
      vec1=(Vector)result.get(apolicy1);
      for(int i=0;i<vec1.size();i++){
	        apolicy2=(AnalyzablePolicy)vec1.get(i);
	        wrapperpolicy2=new WrapperPolicy(apolicy2);
					vec2.add(wrapperpolicy2);
      }
			// The wrappers are copied into an Object array because that array, keyed by the first
			// policy's wrapper, is the form the results table takes.
			array=new Object[vec2.size()];
			for(int i=0;i<vec2.size();i++){
				array[i]=vec2.get(i);
        outputStream.println(array[i]);
			}
      outpresentableresult.put(wrapperpolicy1,array);
    }
    // The plain conflict table is shown before any priority evaluation, so it also appears when
    // parsing the rules fails.
    ResultsWindow rw=new ResultsWindow("Conflict Evaluation");
    rw.setConflictTbl(outpresentableresult);
    rw.show();

    if(tobeparsed==true){
      PriorityParser ppp=new PriorityParser(this.outputStream);
      ppp.builtpriorities(is);
      // The conflicts come from the same PolicyAnalyzer instance, so this step depends on
      // analysePolicies having already run on pa. strict is always false here.
      Hashtable ht=this.show_prioritised_conflicts(pa.get_conflicts(),ppp.get_priorities(),strict);
      outputStream.println(ht);
      ResultsWindow rw1=new ResultsWindow("Priority Evaluation");
      rw1.setPriorityTbl(ht);
      rw1.show();
    }
  }

  /**
   * Lists the policy objects under dir_path, looks up each one by name and wraps it. Any failure
   * stops the whole run with a PolicyAnalysisException whose message names the directory or the
   * policy.
   */
  public void startAnalysis(String dir_path,boolean tobeparsed,InputStream is)throws PolicyAnalysisException{
  	this.Policies=new Vector();//clear the vector
    Iterator it=null;

    try{
      //extracting policy names
      Domain d = new Domain(new SingleDse(new DomainObjectPath(dir_path)),"objectclass", "basicPolicyObject");
      it = d.get_members().iterator();
    }
    catch(MyException e){
      throw new PolicyAnalysisException("Error in locating policies in "+dir_path);
    }

    BasicPolicyI node;
    String currentname;
    //then requesting each policy object from the directory
    while(it.hasNext()){
      currentname=(String)it.next();
      try{
	 // The entry found under each name is expected to be a PolicyEntry. Any other type is reported
	 // through the generic catch below. Policy types are not analysed.
	 PolicyEntry entry=(PolicyEntry)Domain_util.ctx.lookup(currentname);
	 if(entry.getIsType()) continue;
	 node=entry.getPolicyObject();
      }
      catch(NamingException e){
	// Lookup failures and other errors, such as an entry of another type, produce different
	// messages; both convert the name with ldapNameToDomain.
	throw new PolicyAnalysisException("Error in locating policy "+Domain_util.ldapNameToDomain(currentname));
      }
      catch(Exception ex){
	throw new PolicyAnalysisException("Error in policy "+Domain_util.ldapNameToDomain(currentname));
      }
      try{
      	// The policy is added only if it was found and is not a type, since the continue above
      	// skips the rest of the loop body.
      	this.Policies.add(new AnalyzablePolicy(node));
      }
      catch(MyException e){
	throw new PolicyAnalysisException("Error in policy "+Domain_util.ldapNameToDomain(currentname));
      }
    }

    try{
      startAnalysis(this.Policies,tobeparsed,is);
		}
    catch(MyException e){
      throw new PolicyAnalysisException(e.getMessage());
    }
  }

  public void setPonderCompiler(cyreLia.compiler.Compiler compiler) {
    this.ponderCompiler = compiler;
  }


  /**
   * Analyses every policy under the root path, reading priority rules from priority.txt in the
   * working directory. The stream is closed whether or not analysis succeeds, and an error while
   * closing is ignored.
   */
  public static void main(String[] args)throws PolicyAnalysisException,java.io.FileNotFoundException{
    PolicyPriorityAnalyzer ppa=null;
    ppa = new PolicyPriorityAnalyzer(System.out);
	  InputStream is=new FileInputStream("priority.txt");
    try{
      ppa.startAnalysis("/",true,is);
    }
    finally{
      try{
        is.close();
      }
      catch(java.io.IOException e){
      }
    }
  }
}
