/*
 * Background loop that repeatedly asks a ProcessMonitor for either process or network samples,
 * passing the sampling period, and hands each result to whichever view is currently attached. exit
 * clears the flag, so the loop ends after its current pass.
 */
package SOMA.resourceManagement.windows;

import res.NetworkInfo;
import res.ProcessInfo;
import res.ProcessMonitor;

class Monitor1Th extends Thread {

	protected Monitor1Data1 listener1=null;
	protected Monitor1Net listener2=null;
	protected long msec=5000;

	protected volatile boolean running=false;

	public void setSample(long ms){
		msec=ms;
		}
	/**
	 * Attaching one kind of view detaches the other, so only one kind of sample is gathered at a
	 * time.
	 */
	public void set(Monitor1Data1 l){
		listener1=l;
		listener2=null;
		}
	public void set(Monitor1Net l){
		listener2=l;
		listener1=null;
		}
	public void run(){
		running=true;
	       	ProcessMonitor pm=new ProcessMonitor();
		while(running){
			if(listener1!=null){
				ProcessInfo[] px=pm.getProcessInfo(msec);
				Monitor1Data1 l1=listener1;
				if(l1!=null)l1.update(px); //controlla se listener sia stato cancellato
			    	}
			if(listener2!=null){
				NetworkInfo nx=pm.getNetworkInfo(msec);
				Monitor1Net l2=listener2;
				if(l2!=null)l2.update(nx);
			    	}
			}
	}
	public void exit(){
		running=false;
		}
}
