/*
 * Draws two bar charts of the last ten integer samples, one for an incoming and one for an
 * outgoing count, side by side under a shared scale. update shifts every stored value one slot
 * left, appends the new pair at the end, recomputes the scale from the largest retained value and
 * asks for a repaint.
 */
package SOMA.resourceManagement.windows;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;

class Monitor1Graph extends JComponent {

	protected int[] sample_in;
	protected int[] sample_out;
	protected final static int SAMPLES=10;
	protected int scale=3;
	protected Color color;

        public Monitor1Graph(String title, Color color) {
	       	setName(title);
	       	this.color=color;
		sample_in=new int[SAMPLES];
		sample_out=new int[SAMPLES];
        	}
	public void update(int i, int o){
		for(int k=1; k<SAMPLES;k++){
			sample_in[k-1]=sample_in[k];
			sample_out[k-1]=sample_out[k];
			}
		sample_in[SAMPLES-1]=i;
		sample_out[SAMPLES-1]=o;
		int max=1;
		for(int k=0; k<SAMPLES;k++){
			if(sample_in[k]>max)max=sample_in[k];
			if(sample_out[k]>max)max=sample_out[k];
			}
		// Scale is the number of ten-unit grid steps needed to hold the maximum: max 25 gives
		// 24/10+1 = 3, so the axis shows 10, 20 and 30. Because max starts at 1, scale is at least
		// 1.
		scale=(max-1)/SAMPLES+1;
		repaint();
		}
        public void paint(Graphics g) {
        	Dimension d=getSize(null);
        	g.setColor(Color.black);
        	//disegna cornice
        	g.drawRect(20,10,d.width-30,d.height-30);
        	for(int k=1;k<=scale;k++){
        		//disegna divisioni scala
        		g.drawLine(20,d.height-20-(d.height-30)*k/scale,d.width-10,d.height-20-(d.height-30)*k/scale);
        		//disegna numero scala
        		g.drawString(k+"0",5,d.height-15-(d.height-30)*k/scale);
        		}
        	//disegna titoli categorie
        	g.drawString(getName()+" in",40,d.height-5);
        	g.drawString(getName()+" out",(d.width-60)/2+70,d.height-5);
        	int bar=((d.width-60)/2)/SAMPLES;
		int x=20;
		for(int k=0;k<SAMPLES;k++){
        		//disegna dati
			int cur=(d.height-30)*sample_in[k]/scale/SAMPLES;
			g.setColor(color);
			g.fillRect(x,d.height-20-cur,bar,cur);
			g.setColor(Color.black);
			g.drawRect(x,d.height-20-cur,bar,cur);
			x+=bar;
			}
		// The outgoing chart starts past the middle of the width, leaving at least a 30-pixel gap
		// after the incoming bars.
		x=(d.width-60)/2+50;
		for(int k=0;k<SAMPLES;k++){
        		//disegna dati
			int cur=(d.height-30)*sample_out[k]/scale/SAMPLES;
			g.setColor(color);
			g.fillRect(x,d.height-20-cur,bar,cur);
			g.setColor(Color.black);
			g.drawRect(x,d.height-20-cur,bar,cur);
			x+=bar;
			}
	}
}
