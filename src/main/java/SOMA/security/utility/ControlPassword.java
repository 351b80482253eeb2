package SOMA.security.utility;

/** La criptografia, generata dai certificati elettronici, funziona se e solo se ogni utente possiede la propria
 * chiave privata che viene generata con una password personalizzata dall' utente stesso.
 * La password, con cui č stata generata la chiave privata (assicurandola), non viene memorizzata da nessun parte,
 * serve quindi una password che "sappia" di poter ricordarsela con facilitą.
 * Esistono delle regole per la creazione della password, la cui osservanza assicura una buona robustezza
 * della stessa, lo scopo di questa interfaccia č di fornire una rappresentazione delle regole di controllo, con metodi
 * per il loro controllo.
 **/


public class ControlPassword implements ControlPasswordRule {

  private static int passwordLengthMin = 8;


  /**
   * La stringa "password" mantiene le regole di robustezza della password.
   **/
  public static boolean Control( String password ){
    // Short-circuits, so later rules are not run once one fails. A null password throws from
    // Rule1.
    return ( Rule1( password ) && Rule2( password ) && Rule3( password ) && Rule4( password ) && Rule5( password ) );
  }

  public static boolean Control( String password, String fileName ){
    return ( Rule1( password ) && Rule2( password ) && Rule3( password ) && Rule4( password ) && Rule5( password ) && Rule6( password, fileName ) );
  }


  /*
   * Mask permette di decidere quali rule controllare
   **/
  public static boolean Control( String password, String fileName, int mask ){
    // mask is a sum of ControlPasswordRule constants, decoded from 32 down to 1. For example, 9
    // runs Rule4 and then Rule1. The loop stops at the first failing rule. A mask of 0 or below
    // runs nothing and returns true. Only values 0..63 decode as separate bits.
    boolean bool = true;   // controllo dell'esito dei test

    for( int i = 5; bool && i >= 0; i-- ){  // i = esponente della constante numerica by ControlPasswordRule
      int controlRule = elPot( 2, i ); // constante della rule di indice i (by ControlPasswordRule)
      if( mask >= controlRule ){   // verifica se la rule e' inclusa in mask
        mask -= controlRule;
        bool = Rule( password, fileName, controlRule );
      }
    }

    return bool;

  }

  /**
   * Any value other than the six constants counts as passed.
   */
  private static boolean Rule( String password, String fileName, int controlRuleX ){
    if( controlRuleX == 1 ) return Rule1( password );
    if( controlRuleX == 2 ) return Rule2( password );
    if( controlRuleX == 4 ) return Rule3( password );
    if( controlRuleX == 8 ) return Rule4( password );
    if( controlRuleX == 16 ) return Rule5( password );
    if( controlRuleX == 32 ) return Rule6( password, fileName );

    return true;
  }


  /**
   * password length sufficiente per evitare password troppo brevi
   * valore di default 8.
   **/
  public static boolean Rule1( String password ){
    return password.length() >= passwordLengthMin;
  }


  /**
   * Nella password č necessaria la presenza di almeno un carattere uppercase
   **/
  public static boolean Rule2( String password ){
    // True only if lowercasing changes the string, that is, it holds at least one uppercase
    // letter; "abc1" fails. Case mapping follows the default locale.
    return password.compareTo( password.toLowerCase() ) != 0;
  }


  /**
   * Nella password č necessaria la presenza di almeno un carattere lowercase
   **/
  public static boolean Rule3( String password ){
    return password.compareTo( password.toUpperCase() ) != 0;
  }


  /**
   * Nella password č presente almeno un numero
   **/
  public static boolean Rule4( String password ){
    // Only the ASCII digits '0'..'9' count.
    char ch[] = password.toCharArray();
    boolean bool = false;

    for( int i = 0; !bool && i < ch.length; i++ ){
      bool = ( ch[i] >= '0' && ch[i] <= '9' );
    }
    return bool;
  }



  /**
   * Difficile la ripetizione di caratteri all'interno della password come strcat( strcat( strcat( "", "1" ), "1" ), "1" )
   **/
  public static boolean Rule5( String password ){
    // False when every character equals the first, e.g. "1111"; "1112" passes. Passwords of zero
    // or one character also fail.
    char ch[] = password.toCharArray();
    boolean bool = true;

    for( int i = 1; bool && i < ch.length; i++ ) bool = ( ch[0] == ch[i] );
    return !bool;
  }



  /**
   * il profile name fortemente inserito
   **/
  public static boolean Rule6( String password, String fileName ){
      // False when fileName appears as a case-sensitive substring of password. If fileName is
      // longer than password, no window fits and the rule passes.
      char ch[] = new char[fileName.length()];
      boolean bool = false;

      for( int i = 0; !bool && i <= ( password.length() - fileName.length() ); i++ ){
        password.getChars( i, i + fileName.length(), ch, 0 );
        bool = ( fileName.equals( new String( ch ) ) );
      }
      return !bool;
  }


  /**
   * Integer power: elPot(2, 5) = 32. Exponents of 0 or below give 1.
   */
  private static int elPot( int two, int pot ){
    if( pot <= 0 ) return 1;
    else return two*elPot( two, pot-1 );
  }


  /**
   * Raggiunge la parte finale del path, il file name dell' utente.
   **/
  public static String getFileName( String filePath ){

    // Returns the part after the last backslash, so "dir\bob" gives "bob". With no backslash the
    // whole path is returned. Forward slashes are not treated as separators.
    boolean bool = false;

    char ch[] = filePath.toCharArray();

    int i;

    // Ricerca '\' all'interno del path
    for( i = ( ch.length-1 ); !bool && i >= 0; i-- ){
      bool = ( ch[i] == '\\' );
    }
    // The loop steps i once past the match, so this puts i back on the backslash; the result
    // starts at i + 1.
    if( bool ) i++;   // "FileName" contenga '\'

    // ricostruzione filePath relativo
    return new String( ch, ( i + 1 ), ( filePath.length() - ( i + 1 ) ) );  // da i (inc) al termine della sringa
  }


  /**
   * Collects one message per failing rule, in rule order. An empty string means every check
   * passed.
   */
  public static String toString( String password ){
    String str = new StringBuffer().append(( ( Rule1( password ) )? "":new StringBuffer().append("Password length error, at last ").append( passwordLengthMin ).append(" characters\n").toString() )).append(( ( Rule2( password ) )? "":"The password must contain at least one uppercase letter\n" )).append( ( ( Rule3( password ) )? "":"The password must contain at least one lowercase letter\n" )).append( ( ( Rule4( password ) )? "":"The password must contain at least one number.\n" )).append( ( ( Rule5( password ) )? "":"The password cannot contain many occurrences of the same character.\n" ) ).toString();

    return str;
  }



  public static String toString( String password, String fileName ){
    String str = new StringBuffer().append(( ( Rule1( password ) )? "":new StringBuffer().append("Password length error, at last ").append( passwordLengthMin ).append(" characters\n").toString() )).append(( ( Rule2( password ) )? "":"The password must contain at least one uppercase letter\n" )).append( ( ( Rule3( password ) )? "":"The password must contain at least one lowercase letter\n" )).append( ( ( Rule4( password ) )? "":"The password must contain at least one number.\n" )).append( ( ( Rule5( password ) )? "":"The password cannot contain many occurrences of the same character.\n" ) ).append(( ( Rule6( password, fileName ) )? "":"The password cannot contain a lengthy part of your profile name.\n" )).toString();

    return str;
  }



  /**
   * Unlike Control with a mask, every selected rule is evaluated here. Messages are prepended from
   * 32 down, so the output still reads in rule order 1 to 6.
   */
  public static String toString( String password, String fileName, int mask ){
    String str = new String("");

    // le rule incluse in mask, dalla piu alta alla piu bassa; i messaggi sono anteposti
    if( mask >= 32 ){
      str = ( Rule6( password, fileName ) )? "":"The password cannot contain a lengthy part of your profile name.\n";
      mask -= 32;
    }
    if( mask >= 16 ){
      str = new StringBuffer((( Rule5( password ) )? "":"The password cannot contain many occurrences of the same character.\n" )).append(str).toString();
      mask -= 16;
    }
    if( mask >= 8 ){
      str = new StringBuffer((( Rule4( password ) )? "":"The password must contain at least one number.\n" )).append(str).toString();
      mask -= 8;
    }
    if( mask >= 4 ){
      str = new StringBuffer((( Rule3( password ) )? "":"The password must contain at least one lowercase letter\n" )).append(str).toString();
      mask -= 4;
    }
    if( mask >= 2 ){
      str = new StringBuffer((( Rule2( password ) )? "":"The password must contain at least one uppercase letter\n")).append(str).toString();
      mask -= 2;
    }
    if( mask >= 1 ){
      str = new StringBuffer(( ( Rule1( password ) )? "":new StringBuffer().append("Password length error, at last ").append( passwordLengthMin ).append(" characters\n").toString() )).append(str).toString();
    }

    return str;
  }
}
