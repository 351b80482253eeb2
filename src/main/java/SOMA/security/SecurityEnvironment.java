/*
 * Builds a place environment with security support: a ProfileManager and a CA address entry join
 * the explorer directory, the name services are created, and a mobile place manager is created
 * when the place is a domain. The network and agent managers are then built on a separate thread
 * in the environment's own ThreadGroup. The constructor blocks until that thread ends and rethrows
 * any exception it stored in creationException, and only then adds the text, save and load
 * explorer commands.
 */
package SOMA.security;

import SOMA.Environment;
import SOMA.agent.mobility.AgentManagerSecurity;
import SOMA.explorer.DirExplorerItem;
import SOMA.explorer.ExplorerItem;
import SOMA.explorer.ObjectExplorerItem;
import SOMA.mobilePlace.MobilePlaceManager;
import SOMA.naming.PlaceID;
import SOMA.naming.domain.DNSExplorerItem;
import SOMA.naming.domain.DomainNameService;
import SOMA.naming.place.PNSExplorerItem;
import SOMA.naming.place.PlaceNameService;
import SOMA.network.NetworkManager;
import SOMA.security.infrastructure.ProfileManager;
import SOMA.security.infrastructure.explorer.AddressExplorerItem;
import SOMA.utility.ThreadsExplorerItem;

import java.io.InputStream;
import java.io.PrintStream;
import java.util.Collection;

/**
 * <p>Description: Costruttore della classe da chiamare quando sono attivi gli
 * aspetti di sicurezza per l'ambiente.</p>
 */
public class SecurityEnvironment extends Environment{
  /**
   * Set only by the full constructor; the short constructor leaves it null, which is why toString
   * checks for null.
   */
  public ProfileManager profile;

  /**
   * Necessario per le eccezioni nel costruttore.
   * */
  Exception creationException = null;

  /**
   * Only delegates to the superclass, so profile, the name services and the managers are not
   * created here.
   */
  public SecurityEnvironment(DirExplorerItem dir, InputStream in, PrintStream out, PrintStream err){
    super( dir, in, out, err);
  }

  /**
   * Creates a security environment.
   * @param placeID place identifier.
   * @param dir directory.
   * @param port network port.
   * @param inf
   * @param outf
   * @param errf
   * @exception Exception generic error.
   */
  public SecurityEnvironment(PlaceID placeID, final DirExplorerItem dir, final int port, InputStream inf, final PrintStream outf, PrintStream errf) throws Exception{
    super( placeID );
    System.out.println("New del Profilo");
    // Must exist before the CA_address item below, which receives it.
    profile = new ProfileManager();
    this.dir = dir;
    in = inf; out = outf; err = errf;
    multiOut.add(out);
    multiErr.add(err);
    dir.addItem("env", new ObjectExplorerItem(this));
    aggiungiVociDellaGUI( dir);

    dir.addItem( "CA_address", new AddressExplorerItem(this, dir, profile));

    createNameServices();

    // Only domain places get a mobile place manager.
    if(placeID.isDomain()) mobilePlaceManager = new MobilePlaceManager(this);

    // Named from the place identifier, e.g. "[Environment:" followed by placeID and "]".
    threadGroup = new ThreadGroup(new StringBuffer("[Environment:").append(placeID).append("]").toString());

    Thread initThread = new Thread(threadGroup, toString() +" Initialization Thread."){
      public void run(){
        try{
          // run cannot throw checked exceptions, so failures in these steps are caught and saved
          // in creationException for the constructor to rethrow.
          networkManager = new NetworkManager(SecurityEnvironment.this, port);
          outf.println("NewtworkManager created!");

          agentManager = new AgentManagerSecurity(SecurityEnvironment.this);
          outf.println("AgentManager created!");

          dir.addItem( "threads", new ThreadsExplorerItem());
        }catch(Exception e){ creationException = e; }
      };
    };
    // A daemon thread does not keep the JVM alive on its own.
    initThread.setDaemon(true);
    initThread.start();

    // join guarantees that networkManager and agentManager are assigned, and that
    // creationException is visible here, before the constructor goes on.
    initThread.join();   // Bloccarsi fino alla creazione di tutti i componenti ...
    // A failure on the init thread aborts construction before the remaining explorer commands are
    // added.
    if(creationException != null) throw(creationException);

    // Writes one line each to the explorer's stream, the environment's out stream and System.out.
    dir.addItem("text", new ExplorerItem("Writes text to 3 different PrintStreams."){
       public Object Execute(Collection args, PrintStream out){
          out.println("********** Testo di Explorer! *********");
          SecurityEnvironment.this.out.println("----------- Testo di PlaceWindow! -----------");
          System.out.println("############## Testo di System! ##############");
          return null;
       }
    });

    dir.addItem("save", new ExplorerItem("Save place info to disk."){
      public Object Execute(Collection args, PrintStream out){
        // Errors are printed to the explorer's stream, not thrown.
        try{ SecurityEnvironment.this.save(); out.println("Saved!"); }catch(Exception e){ e.printStackTrace(out); }
        return null;
      }
    });

    dir.addItem("load", new ExplorerItem("Load place info from disk."){
      public Object Execute(Collection args, PrintStream out){
        try{ SecurityEnvironment.this.load(); out.println("Loaded!"); }catch(Exception e){ e.printStackTrace(out); }
        return null;
      }
    });
  }


  // Crea i servizi domnain e place.
  protected void createNameServices(){
    // The domain name service is created only for domain places, while the place name service is
    // always created.
    if(placeID.isDomain()){
      domainNameService = new DomainNameService(this);
      dir.addItem("dns", new DNSExplorerItem(domainNameService));
    }
    placeNameService = new PlaceNameService(this);
    dir.addItem("pns", new PNSExplorerItem(placeNameService));
  }


  /**
   * Both branches build the same text and differ only in whether the profile's text is appended.
   */
  public String toString(){
  	if(profile == null) return new StringBuffer("[SecurityEnvironment ").append(placeID).append(" ").append(networkManager).append(" ").append(domainNameService).append(" ").append(placeNameService).append(" ").append(agentManager).append(" Null Profile]").toString() ;
	else return new StringBuffer("[SecurityEnvironment ").append(placeID).append(" ").append(networkManager).append(" ").append(domainNameService).append(" ").append(placeNameService).append(" ").append(agentManager).append(" ").append(profile.toString()).append("]").toString();
  }
}
