package SOMA.EventService.JediInterface;

import SOMA.EventService.SomaEvent;
import SOMA.gui.Debug;

import java.io.Serializable;

import welletor.jedi.ConnectionToED;
import welletor.jedi.EDConnectionException;
import welletor.jedi.RMIConnectionToED;
import welletor.jedi.SocketConnectionToED;
import welletor.jedi.dispatcher.RMIBasedED;
import welletor.jedi.util.EventProfile;
import welletor.jedi.util.JEDIEvent;
import welletor.jedi.util.JEDIRecord;

/** gestisce le connessioni al dispatcher del sistema ad eventi, tramite RMI oppure Socket.
 */

public class SomaConnectionToED implements Serializable {
  /** connessione al dispatcher */
  protected ConnectionToED con;
  /** ID del dispatcher */
  protected String JediID;  
  /** true se usa Socket, false se usa RMI */
  protected boolean useSocket;
    
    /**
     * Defaults to RMI on localhost port 6060.
     */
    public SomaConnectionToED(){
    this(false);
    }

    /** Costruttore
     * Il costruttore setta tutte le caratteristiche del Dispatcher...
     * @param IPAddress indirizzo IP del Dispatcher
     * @param RMIPort porta del Dispatcher
     * @param useSocket true se usa Socket, false se usa RMI */
    public SomaConnectionToED(String IPAddress, int RMIPort, boolean useSocket){
      this.useSocket = useSocket;
      // The same port is used for RMI and for sockets.
      if(!useSocket) con = new RMIConnectionToED(IPAddress, RMIPort);
      else con = new SocketConnectionToED(IPAddress, RMIPort);  
    }
    
    /** costruttore dell'oggetto 
     * @param useSocket true se usa Socket, false se usa RMI
     */
    public SomaConnectionToED(boolean useSocket) {
    this("localhost", RMIBasedED.DEFAULT_PORT, useSocket);
    }
    
    
    /** Questo metodo apre la Conessione negoziando con il dispatcher l'ID
    **/
		 public void open() throws EDConnectionException {
			try {
				// JediID is set only here; moveIn does not set it.
				JediID = con.open();
			} 
			catch(EDConnectionException e) {
		  		throw e;
			}
				
		}
		
		public boolean isOpen() {
            return con.isOpen();
		}
		
		/** close connection with Dispatcher
     * @exception EDConnectionException 
     */
    public void close() throws EDConnectionException {
			try {
				con.close();
			} 
			catch(EDConnectionException e) {
		  		throw e;
			}
		}
		
		public void moveOut(boolean stateflag) throws EDConnectionException {
			try {
				con.moveOut(stateflag);
			} 
			catch(EDConnectionException e) {
		  		throw e;
			}
		}
		
		/**
		 * Rejoins using an ID from an earlier open on another connection; JediID on this object
		 * stays unset.
		 */
		public void moveIn(String dispatcherId) throws EDConnectionException {
			try {
				con.moveIn(dispatcherId);
			} 
			catch(EDConnectionException e) {
		  		throw e;
			}
		}
		
		public void moveIn(String serverHost, String serverName, int port) throws EDConnectionException {
			try {
				con.moveIn(serverHost, serverName, port);
			} 
			catch(EDConnectionException e) {
		  		throw e;
			}
		}
		
		/** Metodo che effettua la pubblicazione di un evento al sistema ad eventi
     * @param evento l'evento da notificare al sistema 
		 */
		public void dispatch (SomaEvent evento) throws EDConnectionException {
			try {
				con.dispatch(evento);
			}
			catch(EDConnectionException e) {
				throw e;
			}
		}
    
    /** riceve un evento dal dispatcher e lo converte nella corrispondente classe SomaEvent */
     	public SomaEvent getEvent() {
		   // Returns null when the event class cannot be loaded or built, so callers receive null
		   // events.
		   SomaEvent s;
       JEDIEvent v = con.getEvent();
       
         try {
            
            Debug.outln("Connessione: "+JediID+"- Ricevuto Evento "+"SOMA.EventService.es."+((JEDIRecord)v).getAttributeValue("Name"));            
            // The class name comes from the "Name" attribute, so every event class must live in
            // SOMA.EventService.es. Name "ServiceEvent" loads SOMA.EventService.es.ServiceEvent.
            Class eventTemplate = Class.forName("SOMA.EventService.es."+((JEDIRecord)v).getAttributeValue("Name"));
            // Needs a public no-argument constructor, which every event class here provides.
            s = (SomaEvent) eventTemplate.newInstance();
            // Fills the new object from the record's string form, the same layout the event
            // constructors build.
            s.fromString(v.toString());
            return s;
         }
         catch(ClassNotFoundException e) {
          /** ClassNotFoundException - if the class named by the argument cannot be found */
          Debug.outln("the dispatcher connection can not load event library");
          return null;
         }
         catch(InstantiationException e) {
          Debug.outln("the dispatcher connection can not create object event");
           return null;
         }
         catch(IllegalAccessException e) {
           Debug.outln("the dispatcher connection generated an illegalAccessException");
           return null;
         }
		};
    
    
    /** Metodo che effettua la sottoscrizione al sistema ad eventi
     * @param e l'evento che voglio sottoscrivere 
     * @exception EDConnectionException eccezione generata dal sistema ad eventi
     * 
     */
    public void subscribe(SomaEvent e) throws EDConnectionException {
      try {
        EventProfile EP = new EventProfile();
        Debug.outln("\n"+JediID+" si sottoscrive al Dispatcher per l'evento: "+e.getProfile());
        // The event's profile string becomes the subscription filter.
        EP.fromString(e.getProfile());        
        con.subscribe(EP);
      } 
      catch(EDConnectionException ex) {
        throw ex;
      }
    }
    
    /** Metodo che effettua la sottoscrizione multipla al sistema ad eventi
     */
    public void subscribe(SomaEvent[] e) throws EDConnectionException {
      try {
        // An empty array sends an empty profile array to the dispatcher.
        EventProfile[] EP = new EventProfile[e.length];
        for(int i = 0; i < e.length; i++) {
          EP[i] = new EventProfile();
          EP[i].fromString(e[i].getProfile());      
        }
        con.subscribe(EP);
      } 
      catch(EDConnectionException ex) {
        throw ex;
      }
    }
    
    /** Metodo che effettua la cancellazione della sottoscrizione da parte del sistema ad eventi
     */
    public void unsubscribe(SomaEvent e) throws EDConnectionException {
      try {
        EventProfile EP = new EventProfile();
        EP.fromString(e.getProfile());        
        con.unsubscribe(EP);
      } 
      catch(EDConnectionException ex) {
        throw ex;
      }
    }
    
    /** Metodo che effettua la cancellazione di tutte le sottoscrizioni da parte del sistema ad eventi
    **/
    public void unsubscribeAll() throws EDConnectionException {
      try {
        con.unsubscribeAll();
      } 
      catch(EDConnectionException ex) {
        throw ex;
      }
    }
	
		/** metodo che fornisce l'ID del dispatcher */
    public String getDispatcherID ( ) {     
        // Requires JediID to be set; new String(null) throws NullPointerException.
        return new String(JediID);
    }
}
