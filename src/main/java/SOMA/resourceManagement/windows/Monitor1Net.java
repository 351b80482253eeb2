/*
 * Stacks three Monitor1Graph charts vertically, one each for TCP segments, UDP packets and IP
 * packets; update feeds each chart the in and out counts from one NetworkInfo sample.
 */
package SOMA.resourceManagement.windows;

import java.awt.Color;

import javax.swing.Box;
import javax.swing.BoxLayout;

import res.NetworkInfo;

class Monitor1Net extends Box {
	protected Monitor1Graph[] g=new Monitor1Graph[3];
	public Monitor1Net(){
		super(BoxLayout.Y_AXIS);
		g[0]=new Monitor1Graph("TCP segments",Color.blue);
		g[1]=new Monitor1Graph("UDP packets",Color.pink);
		g[2]=new Monitor1Graph("IP packets",Color.cyan);
		add(g[0]);
		add(g[1]);
		add(g[2]);
		}
	public void update(NetworkInfo n){
		g[0].update(n.tcp_seg_in,n.tcp_seg_out);
		g[1].update(n.udp_pack_in,n.udp_pack_out);
		g[2].update(n.ip_pack_in,n.ip_pack_out);

	}
}
