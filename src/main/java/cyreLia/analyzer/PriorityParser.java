/*
 * Parses priority rule text from a stream with the generated lexer and parser, then walks the
 * syntax tree twice. The first pass, DSETranslation, fills DSEs, and the second,
 * PriorityTranslation, fills Priorities, keyed by the same set name. builtpriorities pairs each
 * rule with its DSE into DSEpriorities, which get_priorities returns. compile_priorities stops
 * after the two passes, and parse_priorities only checks syntax. Every entry point resets the
 * three collections first and reports failures as MyException.
 */
package cyreLia.analyzer;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.PushbackReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import cyreLia.analyzer.priorities.lexer.Lexer;
import cyreLia.analyzer.priorities.node.Start;
import cyreLia.analyzer.priorities.parser.Parser;
import cyreLia.compiler.codeGen.interfaces.dse.DomainScopeExprI;

public class PriorityParser{
	public Hashtable Priorities;
	public Vector DSEpriorities;
	public Hashtable DSEs=new Hashtable();
	public PrintStream outputStream;

	public PriorityParser(PrintStream outputStream){
		this.Priorities=new Hashtable();
		this.DSEpriorities=new Vector();
		this.outputStream=outputStream;
	}

	/**
	 * Only this entry point fills DSEpriorities, so get_priorities returns an empty Vector after
	 * the other two.
	 */
	public void builtpriorities(InputStream is)throws MyException{
		try{
			this.DSEs= new Hashtable();
			this.Priorities=new Hashtable();
			this.DSEpriorities=new Vector();
			outputStream.println("Starting Syntacting Analysis...");
			// The lexer reads through a pushback reader that can unread up to 1024 characters.
			Lexer l = new Lexer(new PushbackReader(new InputStreamReader(is),1024));
			Parser p = new Parser(l);
			Start tree=p.parse();
			outputStream.println("Starting Priority Rule Translation... OK");

			// DSEs must be filled before PriorityTranslation runs, because that pass rejects any
			// rule whose set name has no DSE entry.
			tree.apply(new DSETranslation(this));

			tree.apply(new PriorityTranslation(this));
			outputStream.println("Syntactically Analysed... OK");
			outputStream.flush();

			String key;
			PriorityRule stack_element;
			DomainScopeExprI dse;
			DSEPriorityRule dsepriority;
			Enumeration e = this.Priorities.keys();
      // Hashtable keys come back in no set order, so DSEpriorities does not follow the order of
      // the rules in the input.
      while(e.hasMoreElements()){
    		key	= (String)e.nextElement();
				stack_element=(PriorityRule)this.Priorities.get(key);
				dse=(DomainScopeExprI)this.DSEs.get(key);
				dsepriority=new DSEPriorityRule(stack_element, dse);
      	this.DSEpriorities.add(dsepriority);
  		}
	 		// After pairing, the working tables are emptied; only DSEpriorities holds the result.
	 		this.DSEs.clear();
			this.Priorities.clear();
			outputStream.flush();
		}
		catch(CompilerException e){
			outputStream.flush();
			throw new MyException(e.errormsg);
		}
		catch(Exception e){
			outputStream.flush();
			throw new MyException(e.getMessage());
		}
		finally{
	 		outputStream.flush();
		}
	}

	/**
	 * Same two passes as builtpriorities, but the filled DSEs and Priorities tables are left in
	 * place and no rule pairs are built.
	 */
	public void compile_priorities(InputStream is)throws MyException{
		try{
			this.DSEs= new Hashtable();
			this.Priorities=new Hashtable();
			this.DSEpriorities=new Vector();
			outputStream.println("Starting Syntactic Analysis of Priority Rules");
			Start tree;
			Lexer l = new Lexer(new PushbackReader(new InputStreamReader(is),1024));
			Parser p = new Parser(l);
			tree=p.parse();
			outputStream.println("Parsing Priority Rules...OK");
			outputStream.println("Syntacting Analysis...... OK");
			tree.apply(new DSETranslation(this));
			tree.apply(new PriorityTranslation(this));
			outputStream.println("Syntactically Analysed... OK");
			outputStream.flush();
		}
		catch(CompilerException e){
			outputStream.flush();
			throw new MyException(e.errormsg);
		}
		catch(Exception e){
			outputStream.flush();
			throw new MyException(e.getMessage());
	        }
		finally{
			outputStream.flush();
		}
	}

	/**
	 * Syntax check only: the tree is discarded and the three collections stay empty.
	 */
	public void parse_priorities(InputStream is)throws MyException{
		try{
			this.DSEs= new Hashtable();
			this.Priorities=new Hashtable();
			this.DSEpriorities=new Vector();
			outputStream.println("Parsing Priority Rules");
			Lexer l = new Lexer(new PushbackReader(new InputStreamReader(is),1024));
			Parser p = new Parser(l);
			p.parse();
			outputStream.println("Parsing Priority Rules...OK");
			outputStream.flush();
		}
		catch(Exception e){
			outputStream.flush();
			throw new MyException(e.getMessage());
		}
		finally{
			outputStream.flush();
		}
	}

  /**
   * Returns the list itself, so changes by the caller affect this parser.
   */
  public Vector get_priorities(){
		return this.DSEpriorities;
	}

	public static void main(String[] args)throws MyException{
	}
}
