package SOMA.agent.mobility;

import SOMA.Environment;
import SOMA.EventService.SomaEventGia;
import SOMA.agent.Agent;
import SOMA.agent.CantGoException;
import SOMA.naming.PlaceID;
import SOMA.policyservice.MigrServObbEngine;
import SOMA.policyservice.ObbEngine;

public class MigrationService {
	
	Environment env;
	public MigrServObbEngine MSOE;
    private Agent subj_agent; //declarations of the 2 subjects
    private PlaceID destination;
    
    
    
    SomaEventGia SEvent = new SomaEventGia("Migration Call"); //declaration of the event
    
    
    
    
    
    
    public MigrationService(Environment env){
    	this.env=env;
    	
    	MSOE=new MigrServObbEngine(this);
    	
    	
    	//make the OE to self translate the EStrings to a Command.
    	MSOE.esecutore=new ObbEngine.OEtranslator() {
			
			public void run(String[] Arg) {
				
				
				System.out.println("Sono in run dell'esecutore");
				
				for(int i=0;i<Arg.length;i++){
				System.out.println("action : "+Arg[i]);
				 
					if(Arg[i].equals("goByCopy()")){
						System.out.println("Sono nell'esecutore del migration service: PER COPIA!");
						String classi[] = {"miaClasse"}; //solo x test
						
				    	try {
				    		MigrationService.this.subj_agent.agentSystem.goByCopy(subj_agent,destination,classi);
				    	} catch (CantGoException e) {
				    		System.out.println("Eccezione in MigrationService");
				    		}

					}else if(Arg[i].equals("goByNeed()")){
						System.out.println("Sono nell'esecutore del migration service: BY NEED!");

						try {
					MigrationService.this.subj_agent.agentSystem.go(subj_agent, destination);
						} catch (CantGoException e) {
							System.out.println("Eccezione in MigrationService");
						}
					}
				
				
			}//fine cilco for su tutte le azioni
				
				
			}//fine metodo run()
		};
		
		//make the OE to translate any effect to a test of a Condition
		MSOE.tester=new ObbEngine.OEtesttranslator() {
			
			public boolean run(String[] Arg) {
				boolean cond=true;
				
				for(int i=0;i<Arg.length;i++){

				if(Arg[i]==""){
					cond=true;
				}
				
				}//fine del ciclo f
			
				
				return cond;
			}
		};
		
    	
    }
    
    
    
    
    
    
    /******************/
    /*SoMA interface*/
    
    
    //called by SoMA i.e. by the order from the agent, and delegate the OE
    public void go(Agent s_a,PlaceID p)
    {
    	destination=p;
    	subj_agent=s_a;
    	
    	//fire the appropriate Event
    	MSOE.triggerPolicy(SEvent, s_a);
    	
    	destination=null;
    	subj_agent=null;
    			
    } //end go
    
    

    public String toString(){return "[Migration Service]";}

} //end class
