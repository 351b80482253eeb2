package cyreLia.compiler.semantics.expressions;

import java.util.LinkedList;

import cyreLia.compiler.codeGen.interfaces.expressions.ActualParameterListI;
import cyreLia.compiler.codeGen.interfaces.expressions.ExpressionI;
import cyreLia.compiler.codeGen.policyObjects.expressions.ActionCallExpr;
import cyreLia.compiler.codeGen.policyObjects.expressions.ActualParameterList;
import cyreLia.compiler.codeGen.policyObjects.expressions.LiteralExpr;
import cyreLia.compiler.semantics.TokenPosition;
import cyreLia.compiler.semantics.Utils;
import cyreLia.compiler.semantics.libraryObjects.Library;
import cyreLia.compiler.semantics.types.Type;

/**
 * Method call operator. A methodId of -1 marks a pseudo method that becomes an ActionCallExpr. Any
 * other id is evaluated through the Library at compile time.
 */
public class MethodOp extends Operator{
	
	/** Method return type */
	private Type type;
	
	/** Number of formal parameters */
	private int paramsNo;
	
	/** List of parameter types */
	private LinkedList paramTypes;
	
	/** Method Id */
	private int methodId;
	
	private String libraryName;
	
	private Library library;
	
	/** Constructor */
	public MethodOp(String name, TokenPosition pos, int methodId,
			int paramsNo, Type type, LinkedList paramTypes, String libraryName) {

		super(name, 600, pos);
		
		this.methodId = methodId;
		this.type = type;
		this.paramsNo = paramsNo;
		this.paramTypes = paramTypes;
		
		//Method Call has the highest precedence 
		this.precedence = 1;
		
		this.libraryName = libraryName;
		Utils.debugPrintln("New MethodOp being Pushed on the stack has ID: "+this.methodId);
		// Each operator instance owns its own Library object.
		library = new Library();
	}

	//Getters and Setters
	public int getParamsNo() {
		
		return paramsNo;
	}

	public void setParamsNo(int paramsNo) {
		
		this.paramsNo = paramsNo;
	}
	
	/**
	 * Evaluates the method operator. For real library methods, the result
	 * of evaluation is a real java object. For pseudo library methods,
	 * the result of evaluation is an ActionCallExpr object.
	 * @return ExprValue object containing the Java object result or 
	 * the ActionCallExpr object result
	 */
	public ExprValue evaluate(LinkedList args, LinkedList types){
		Utils.debugPrintln("********** Evaluating MethodOp: "+opStr);
		Object obj = null;
		
		ActualParameterListI list = new ActualParameterList();
		// The arguments are walked from last to first, so parameters are added in reverse list
		// order. args and types are indexed together and must have the same length and alignment.
		for(int i=args.size()-1; i>=0; i--){
			Object value = args.get(i);
			ExpressionI expr = null;
			
			if(!(value instanceof ExpressionI))
				expr = new LiteralExpr(value, (Type)types.get(i));
			else
				expr = (ExpressionI)value;
			
			list.addParameter(expr, (Type)types.get(i));
		}
		
		if(methodId != -1){
			obj = library.evaluate(this.methodId, this.libraryName, list, pos);
		}else{
			String name = this.opStr;
			obj = new ActionCallExpr(name, list);
		}
		// Both branches are typed with the declared return type, whatever the library call
		// returned.
		return new ExprValue(obj, type);
	}
	
}
