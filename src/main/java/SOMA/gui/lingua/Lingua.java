package SOMA.gui.lingua;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.event.EventListenerList;

/**
 * <b>This class manages the language of SOMA</b>
 *
 */
public class Lingua {
	// *****************************************
	//   Costanti pubbliche
	// *****************************************
	/** identifies the default language */
	public static final int LINGUA_DEFAULT = 0;
	
	/** is the path of the language images */
	public static final String LINGUA_PACKAGE_IMG =	"SOMA"+File.separator+"gui"+File.separator+"lingua"+
														File.separator+"picture"+File.separator;
	
	/** is the path used by {@link SOMA.gui.lingua.Lingua Lingua} objects */
	public static final String LINGUA_PACKAGE = "SOMA"+File.separator+"gui"+File.separator+"lingua"+File.separator;
	// *****************************************
	
	// *****************************************
	//   Costanti protegeti
	// *****************************************
	protected static final char CAR_APICE1 = '\'';
	protected static final char CAR_APICE2 = '\"';
	
	protected static final String FILE_LINGUE = LINGUA_PACKAGE+"Lingua.lang";
	// *****************************************
		
	// *****************************************
	//   Attributi protegeti
	// *****************************************
	protected static String[] FILE_EXT = new String[] {".eng",".it"};
	/**
	 * These arrays are parallel: index i gives one language's extension, name, icon and image.
	 * Index 0 is LINGUA_DEFAULT, the fallback when a file is missing.
	 */
	protected static String[] STR_LINGUA = new String[] {"English","Italiano"};
	protected static String[] FILE_ICO = new String[] {"IcoEng.gif","IcoIt.gif"};
	protected static String[] FILE_IMG = new String[] {"FlagEng.gif","FlagIt.gif"};
	protected static int linguaAttuale = LINGUA_DEFAULT;
	
	/**
	 * Shared ID-to-sentence table read by frase; entries are only added or overwritten, never
	 * removed.
	 */
	protected static Hashtable tabIdentFrasi = new Hashtable();
	
	/**
	 * Base names loaded into the shared table in the current language, reloaded on every language
	 * change.
	 */
	protected static Vector fileCaricati = new Vector();
	
	protected static EventListenerList listenerList = new EventListenerList();
	
	/**
	 * Set false after the first attempt whether or not the list file could be read, so a missing
	 * file is not retried.
	 */
	protected static boolean primaVolta = true;
	// *****************************************
	
	/** Scans the file {@link #FILE_LINGUE FILE_LINGUE}
	  * and loads the list of supported languages
	  */
	protected static void CaricaElencoLingue() {
		if (primaVolta) {
			try {
				// Room for at most 30 languages; a further valid line hits the array bound, is
				// caught below and reported as ignored.
				String[] tmpFILE_EXT = new String[30];
				String[] tmpSTR_LINGUA = new String[30];
				String[] tmpFILE_ICO = new String[30];
				String[] tmpFILE_IMG = new String[30];
				
				FileReader fr = new FileReader(FILE_LINGUE);
				BufferedReader br = new BufferedReader(fr);
				int indDaFissare = 0;
				while (br.ready()) {
					String st = br.readLine();
					// Each line needs four whitespace-separated tokens: extension, name, icon and
					// image. The counter advances only on the fourth, so a short line is reported
					// and its partial tokens are overwritten by the next line.
					StringTokenizer stT = new StringTokenizer(st);
					try {
						tmpFILE_EXT[indDaFissare] = stT.nextToken();
						tmpSTR_LINGUA[indDaFissare] = stT.nextToken();
						tmpFILE_ICO[indDaFissare] = stT.nextToken();
						tmpFILE_IMG[indDaFissare] = stT.nextToken();
						indDaFissare++;
					} catch (Exception e) {
						System.err.println("Lingua: ignoring Line '"+st+
											"' in File "+FILE_LINGUE);
					}
				}
				br.close();
				
				// Turns the count into the last index, so three good lines give index 2 and arrays
				// of length 3. With no valid line the built-in arrays stay in place.
				if (--indDaFissare >= 0) {
					FILE_EXT = new String[indDaFissare+1];
					STR_LINGUA = new String[indDaFissare+1];
					FILE_ICO = new String[indDaFissare+1];
					FILE_IMG = new String[indDaFissare+1];
					while (indDaFissare >= 0) {
						FILE_EXT[indDaFissare] = tmpFILE_EXT[indDaFissare];
						STR_LINGUA[indDaFissare] = tmpSTR_LINGUA[indDaFissare];
						FILE_ICO[indDaFissare] = tmpFILE_ICO[indDaFissare];
						FILE_IMG[indDaFissare] = tmpFILE_IMG[indDaFissare--];
					}
				}
			} catch (FileNotFoundException fnfe) {
				System.err.println(fnfe.toString());
			} catch (IOException ioe) {
				System.err.println(ioe.toString());
			}
			primaVolta = false;
		}
	}
	
	/** Provides the list of supported languages
	  * @return an array of Strings, one for each language
	  */
	public static String[] cheElencoLingue() {
		if (primaVolta) CaricaElencoLingue();
		
		// A fresh array is returned so callers cannot alter the language table.
		String[] tmp = new String[STR_LINGUA.length];
		for (int cont=0; cont < STR_LINGUA.length; cont++)
			tmp[cont] = new String(STR_LINGUA[cont]);
		return(tmp);
	}
	
	/** For each listed language, provides the extension of the files used as language resource
	  * @return an array of String, one for each language
	  */
	public static String[] cheExtLingue() {
		if (primaVolta) CaricaElencoLingue();
		
		String[] tmp = new String[FILE_EXT.length];
		for (int cont=0; cont < FILE_EXT.length; cont++)
			tmp[cont] = new String(FILE_EXT[cont]);
		return(tmp);
	}
	
	/** For each listed language, provides the name of the corresponding small icon
	  * @return an array of String, one for each language
	  */
	public static String[] cheIcoLingue() {
		if (primaVolta) CaricaElencoLingue();
		
		String[] tmp = new String[FILE_ICO.length];
		for (int cont=0; cont < FILE_ICO.length; cont++)
			tmp[cont] = new String(FILE_ICO[cont]);
		return(tmp);
	}
	
	/** For each listed language, provides the name of the corresponding image
	  * @return an array of String, one for each language
	  */
	public static String[] cheImgLingue() {
		if (primaVolta) CaricaElencoLingue();
		
		String[] tmp = new String[FILE_IMG.length];
		for (int cont=0; cont < FILE_IMG.length; cont++)
			tmp[cont] = new String(FILE_IMG[cont]);
		return(tmp);
	}
	
	/** Provides the integer value of the given language
	  * @param nomeLingua the String representation of the requested language
	  * @return an int value representing the selected language, or -1 if not found
	  */
	public static int cheLingua(String nomeLingua) {
		if (primaVolta) CaricaElencoLingue();
		
		int indLingua = 0;
		boolean cerca = true;
		// Exact, case-sensitive match; a null name matches nothing and gives -1.
		while ((indLingua < STR_LINGUA.length)&&(cerca)) {
			if (STR_LINGUA[indLingua].equals(nomeLingua))
				cerca = false;
			else indLingua++;
		}
		return((!cerca) ? indLingua : -1);
	}
	
	public static int cheLinguaAttuale() {
		return(linguaAttuale);
	}
	
	/** Defines the current language.
	  * If the argument is out of bounds or not present
	  * in the list, an error message is printed and
	  * execution continues (the error is ignored.)
	  * @param nuovaLingua the requested language. Accoring to the
	  *			contest, language can be reperesented as int or
	  *     String data type
	  */
	public static void defLingua(String nuovaLingua) {
		// An unknown name becomes -1, which the int version reports and ignores.
		defLingua(cheLingua(nuovaLingua));
	}
	
	/** This method Forces the current language
	  * If the argument is out of bounds or not present
	  * in the list, an error message is printed and
	  * execution continues (the error is ignored.)
	  * @param nuovaLingua the requested language. Accoring to the
	  *			contest, language can be reperesented as int or
	  *     String data type
	  */
	public static void defLingua(int nuovaLingua) {
		if (primaVolta) CaricaElencoLingue();
		
		if ((nuovaLingua < 0)||(nuovaLingua >= STR_LINGUA.length))
			System.err.println("Lingua: WARNING! Language Not Supported");
		else if (nuovaLingua != linguaAttuale) {
			// Each loaded file is reloaded in the new language before linguaAttuale changes. While
			// the two differ, the loader neither records the file again nor warns about
			// overwritten IDs. IDs missing from a new file keep their previous text.
			Enumeration enumeration = fileCaricati.elements();
			while (enumeration.hasMoreElements()) {
				String fileDaCercare = (String) enumeration.nextElement();
				caricaFileDiLingua(fileDaCercare,nuovaLingua);
			}
			linguaAttuale = nuovaLingua;
			
			// Listeners run after the current language is updated, so they read the new sentences.
			// Asking for the language already in use does nothing and fires no event.
			fireLinguaCambiata();
		}
	}
	
	/** Loads the language file specified via the object passed as argument,
	  * associated to the current package reference.
	  */
	public static void caricaFileDiLingua(Object obj) {
		Class cls = obj.getClass();
		// The class name becomes a relative path, e.g. SOMA.gui.PosizioneAgenti gives
		// SOMA/gui/PosizioneAgenti on Unix, to which the language extension is appended.
		String nome = cls.getName().replace('.',File.separatorChar);
		caricaFileDiLingua(nome,linguaAttuale);
	}
	
	/** Loads the language file specified via the class reference,
	  * associated to the current package reference.
	  */
	public static void caricaFileDiLingua(Class cls) {
		String nome = cls.getName().replace('.',File.separatorChar);
		caricaFileDiLingua(nome,linguaAttuale);
	}
	
	/** Loads the language file whose base name is passed as argument.
	  */
	public static void caricaFileDiLingua(String fileDaCercare) {
		caricaFileDiLingua(fileDaCercare,linguaAttuale);
	}
	
	protected static void caricaFileDiLingua(String fileBase, int tipoLingua) {
		if (primaVolta) CaricaElencoLingue();
		
		// controllo che il linguaAttuale richiesta sia valida
		if ((tipoLingua < 0)||(tipoLingua >= STR_LINGUA.length)) {
			// An index outside the language list ends the JVM with status 2.
			System.err.println(
				"Lingua: LANGUAGE NOT SUPPORTED (lingua="+
				tipoLingua+")");
			System.err.println("        !!! PROGRAM ABORTED !!!");
			System.exit(2);
		}

		// Skips a file already loaded in the current language.
		if ((linguaAttuale == tipoLingua)&&(fileCaricati.contains(fileBase)))
			return;
			
		caricaFileDiLingua(fileBase,tipoLingua,tabIdentFrasi);
		
		// Only loads in the current language are recorded; a file reloaded during a language
		// switch is already in the list.
		if (linguaAttuale == tipoLingua)
			fileCaricati.add(fileBase);
	}
	
	protected static void caricaFileDiLingua(String fileBase, int tipoLingua, Hashtable tabella) {
		FileReader fr = null;
		// Lookup order is the requested language's extension, then the default one at index 0. If
		// neither opens, the JVM exits with status 1.
		String fileDaCercare = fileBase+FILE_EXT[tipoLingua];
		try {
			// prima cerco il file nella lingua richiesta
			fr = new FileReader(fileDaCercare);
		} catch (IOException ioe) {
			// file nella lingua richiesta non trovato;
			System.err.println("Lingua: ERROR! File Not Found: "+fileDaCercare);
			
			System.err.println("        USING THE ENGLISH VERSION");
			fileDaCercare = fileBase+FILE_EXT[LINGUA_DEFAULT];
			try {
				// adesso cerco una versione in inglese
				fr = new FileReader(fileDaCercare);
			} catch (IOException ioe2) {
				// MI ARRENDO NON LO TROVO!
				System.err.println("        ERROR AGAIN! File Not Found: "+fileDaCercare);
				System.err.println("        CAN'T FIND ANY LANGUAGE FILE FOR THE CLASS "+fileBase);
				System.out.println("        !!! PROGRAM ABORTED !!!");
				System.exit(1);
			}
		}
		BufferedReader br = new BufferedReader(fr);
		
		try {
			while (br.ready()) {
				String stringa = br.readLine();
				// Lines of three characters or fewer are skipped. The ID ends at the first space,
				// and the rest, trimmed, is the sentence. For example, ID 'Hello world' gives key
				// ID and value Hello world. Unquoted or mismatched text is kept as it is, with a
				// warning.
				if ((stringa != null) && (stringa.length() > 3)) {
					// PRIMA OCCORRENZA del carattere
					// di separazione di Stato
					int ind = stringa.indexOf(' ');
					if (ind == -1) {
						System.err.println(
						"Lingua: WARNING! the identifier "+stringa+" in file "+fileDaCercare);
						System.err.println(
						"                 doesn't have any Sentences!");
					} else {
						String identFrase = stringa.substring(0,ind);
						String posFrase = stringa.substring(ind+1).trim();
						char car1 = (posFrase.length() > 0) ? posFrase.charAt(0) : ' ';
						char car2 = (posFrase.length() > 0) ? posFrase.charAt(posFrase.length()-1) : ' ';
						if ((posFrase.length() > 1) && (((car1 == CAR_APICE1)||(car1 == CAR_APICE2))) && (car1 == car2)) {
							posFrase = posFrase.substring(1,posFrase.length()-1);
						} else {
							System.err.println(
							"Lingua: WARNING! the identifier "+identFrase+" in file "+fileDaCercare);
							System.err.println(
							"                 has a Wrong Sentence!");
						}
						
						// Overwrites are reported only when loading the current language, since a
						// language switch is expected to overwrite every ID.
						if ((tabella.put(identFrase, posFrase) != null) && (linguaAttuale == tipoLingua)) {
							System.err.println(
							"Lingua: WARNING! the identifier "+identFrase+" in file "+fileDaCercare);
							System.err.println(
							"                 overwrites an already existent identifier!");
							System.err.println(
							"                 Please, change the name of this identifier!");
						}
					}
				}
			}
			
		} catch (IOException ioe) {
		} finally {
			try { fr.close(); } catch (IOException ioe) { }
		}
	}
	
	public static boolean esisteFileDiLingua(Object obj) {
		Class cls = obj.getClass();
		String nome = cls.getName().replace('.',File.separatorChar);
		return(esisteFileDiLingua(nome));
	}
	
	public static boolean esisteFileDiLingua(Class cls) {
		String nome = cls.getName().replace('.',File.separatorChar);
		return(esisteFileDiLingua(nome));
	}
	
	public static boolean esisteFileDiLingua(String fileDaCercare) {
		// Same lookup order as loading, but the file is only opened and closed.
		String fileDaCercareConLingua = fileDaCercare+FILE_EXT[linguaAttuale];
		FileReader fr;
		try {
			// controllo prima che esista il file
			// dentro la classe per la lingua richiesta
			fr = new FileReader(fileDaCercareConLingua);
		} catch (IOException ioe) {
			// file nella lingua richiesta non trovato;
			// controllo che esista la versione in inglese
			String fileDaCercareInEnglish = fileDaCercare+
				FILE_EXT[LINGUA_DEFAULT];
			try {
				fr = new FileReader(fileDaCercareInEnglish);
			} catch (IOException ioe2) {
				return(false);
			}
		}
		
		// se sono arrivato qui vuole dire che ho
		// trovato un file valido per la classe richiesta...
		// quindi chiudo il file e ritorno true
		try { fr.close(); } catch (Exception e) { }
		return(true);
	}
	
/**
 * This method provides the translation of a symbolic name (an ID)
 *   into a language sentence.
 *
 * If the ID is not found, the method gives the ID name
 *   delimited by the characters "&lt;&lt;" and "&gt;&gt;".
 * @param identFrase the symbolic name (the ID) of the requested sentence
 */
	public static String frase(String identFrase) {
		// A missing ID yields the ID in double angle brackets, e.g. <<PA_WIN_TITLE>>, so
		// untranslated text shows on screen.
		String mystr = (String) tabIdentFrasi.get(identFrase);
		if (mystr != null) return(mystr);
		else return( "<<"+identFrase+">>" );
	}
	
	public static Hashtable caricaFileDiLinguaSuTabella(Object obj) {
		Class cls = obj.getClass();
		String nome = cls.getName().replace('.',File.separatorChar);
		// Loads into a fresh table, leaving the shared table and the loaded-file list untouched.
		Hashtable hashtable = new Hashtable();
		caricaFileDiLingua(nome,linguaAttuale,hashtable);
		return(hashtable);
	}
	
	public static Hashtable caricaFileDiLinguaSuTabella(Class cls) {
		String nome = cls.getName().replace('.',File.separatorChar);
		Hashtable hashtable = new Hashtable();
		caricaFileDiLingua(nome,linguaAttuale,hashtable);
		return(hashtable);
	}
	
	public static Hashtable caricaFileDiLinguaSuTabella(String fileDaCercare) {
		Hashtable hashtable = new Hashtable();
		caricaFileDiLingua(fileDaCercare,linguaAttuale,hashtable);
		return(hashtable);
	}
	
	public static void caricaFileDiLinguaDaTabella(Hashtable hashtable) {
		// Merges into the shared table, replacing existing IDs. These entries are not recorded as
		// files, so a language change does not reload them.
		Enumeration enumeration = hashtable.keys();
		while (enumeration.hasMoreElements()) {
			String chiave = (String) enumeration.nextElement();
			tabIdentFrasi.put(chiave,hashtable.get(chiave));
		}
	}
	
	public static void addLinguaListener(LinguaListener listener) {
		// The listener class is resolved on first use and cached in linguaListenerClass.
		listenerList.add((linguaListenerClass == null)?(linguaListenerClass = classForName("SOMA.gui.lingua.LinguaListener")):linguaListenerClass,
                         listener);
	}
	
	public static void removeLinguaListener(LinguaListener listener) {
		listenerList.remove((linguaListenerClass == null)?(linguaListenerClass = classForName("SOMA.gui.lingua.LinguaListener")):linguaListenerClass,
	                        listener);
	}
	
	static Class linguaListenerClass;
	
	/** Internal method to generate an event
	 * @suppress */
	protected static void fireLinguaCambiata() {
		// Guaranteed to return a non-null array
		Object[] listeners = listenerList.getListenerList();
		// Process the listeners last to first, notifying
		// those that are interested in this event
		for (int i = listeners.length-2; i>=0; i-=2) {
			// The listener list stores class and listener pairs, hence the step of two from the
			// end.
			if (listeners[i]==((linguaListenerClass == null)?(linguaListenerClass = classForName("SOMA.gui.lingua.LinguaListener")):linguaListenerClass)) {
				((LinguaListener) listeners[i+1]).linguaCambiata();
			}
		}
	}
	
	/** Internal method: loads a class by name, turning a missing class into an error */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Turns the checked exception into an unchecked error so callers need no handler.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
