/*
 * Network monitoring panel that registers itself with the resource manager's monitoring manager on
 * construction and stays registered until exit is called. Of the listener callbacks, only the
 * NetworkInfo update does anything: it feeds the TCP, UDP and IP in and out counts to three
 * stacked charts. Each chart keeps a sliding window of the last ten samples per direction and
 * redraws its bars against a scale recomputed on every new sample.
 */
package SOMA.resourceManagement.windows;

import SOMA.resourceManagement.AgentInfo;
import SOMA.resourceManagement.MonitoringManagerEvent;
import SOMA.resourceManagement.MonitoringManagerListener;
import SOMA.resourceManagement.PlaceResourceManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;

import res.NetworkInfo;
import res.ProcessInfo;

public class NetworkWinData extends Box implements MonitoringManagerListener {

    protected NetworkWinGraph[] g;
    protected PlaceResourceManager prm;
    
    public NetworkWinData(PlaceResourceManager prm)
    {
        super(BoxLayout.Y_AXIS);
        this.prm = prm;
        this.prm.monitoringManager.addMonitoringManagerListener(this);
        
        g = new NetworkWinGraph[3];
        g[0] = new NetworkWinGraph("TCP segments", Color.blue);
        g[1] = new NetworkWinGraph("UDP packets", Color.pink);
        g[2] = new NetworkWinGraph("IP packets", Color.cyan);
        this.add(g[0]);
        this.add(g[1]);
        this.add(g[2]);
    }
    
    public void update(NetworkInfo n)
    {
        g[0].update(n.tcp_seg_in, n.tcp_seg_out);
        g[1].update(n.udp_pack_in, n.udp_pack_out);
        g[2].update(n.ip_pack_in, n.ip_pack_out);
    }
    
    /**
     * Must be called to stop receiving callbacks, since the constructor registered this panel.
     */
    public void exit()
    {
        prm.monitoringManager.removeMonitoringManagerListener(this);
    }
    
    /**
     * Alarms, process lists and agent lists are received but ignored by this panel.
     */
    public void alarm(MonitoringManagerEvent me){}
    public void update(ProcessInfo pi[]){}
    public void update(AgentInfo ai[]){}

    /**
     * Chart for one network counter, keeping the last SAMPLES values for each direction in two
     * arrays that start as zeros.
     */
    class NetworkWinGraph extends JComponent
    {

        protected int[] sample_in;
        protected int[] sample_out;
        protected final static int SAMPLES = 10;
        protected int scale = 3;
        protected Color color;

        public NetworkWinGraph(String title, Color color)
        {
            setName(title);
            this.color = color;
            sample_in = new int[SAMPLES];
            sample_out = new int[SAMPLES];
        }

        /**
         * Shifts both windows left by one, dropping the oldest pair, stores the new pair in the
         * last slot, then derives the scale from the largest of all twenty values.
         */
        public void update(int i, int o)
        {
            for(int k = 1; k < SAMPLES; k++)
            {
                sample_in[k - 1] = sample_in[k];
                sample_out[k - 1] = sample_out[k];
            }

            sample_in[SAMPLES - 1] = i;
            sample_out[SAMPLES - 1] = o;
            int max = 1;
            for(int k = 0; k < SAMPLES; k++)
            {
                if(sample_in[k] > max)
                {
                    max = sample_in[k];
                }
                if(sample_out[k] > max)
                {
                    max = sample_out[k];
                }
            }

            // Integer division rounds up to whole ten-unit steps: max 1 to 10 gives scale 1, 11
            // gives 2, 30 gives 3 and 31 gives 4.
            scale = (max - 1) / SAMPLES + 1;
            repaint();
        }

        public void paint(Graphics g)
        {
            Dimension d = getSize(null);
            g.setColor(Color.black);
            // The plot frame sits 20 pixels from the left and 10 from the top, leaving room for
            // scale labels on the left and titles at the bottom.
            g.drawRect(20, 10, d.width - 30, d.height - 30);
            for(int k = 1; k <= scale; k++)
            {
                // One grid line is drawn per scale step, evenly spaced upward from the frame
                // bottom at height-20, and each is labelled with the step times ten.
                g.drawLine(20, (d.height - 20) - (((d.height - 30) * k) / scale), d.width - 10, (d.height - 20) - (((d.height - 30) * k) / scale));
                g.drawString((new StringBuffer()).append(k).append("0").toString(), 5, (d.height - 15) - (((d.height - 30) * k) / scale));
            }

            g.drawString((new StringBuffer()).append(getName()).append(" in").toString(), 40, d.height - 5);
            g.drawString((new StringBuffer()).append(getName()).append(" out").toString(), ((d.width - 60) / 2) + 70, d.height - 5);
            // Each half of the usable width holds ten bars: a width of 460 gives (460-60)/2/10 =
            // 20 pixels per bar.
            int bar = ((d.width - 60) / 2) / SAMPLES;
            int x = 20;
            for(int k = 0; k < SAMPLES; k++)
            {
                // Bar height is the sample's share of scale*10 units of plot height; no sample
                // exceeds that, because scale was computed from the largest of them.
                int cur = (((d.height - 30) * sample_in[k]) / scale) / SAMPLES;
                g.setColor(color);
                g.fillRect(x, (d.height - 20) - cur, bar, cur);
                g.setColor(Color.black);
                g.drawRect(x, (d.height - 20) - cur, bar, cur);
                x += bar;
            }

            // Outgoing bars begin past the midpoint, leaving at least a 30-pixel gap after where
            // the incoming bars end.
            x = ((d.width - 60) / 2) + 50;
            for(int k = 0; k < SAMPLES; k++)
            {
                int cur = (((d.height - 30) * sample_out[k]) / scale) / SAMPLES;
                g.setColor(color);
                g.fillRect(x, (d.height - 20) - cur, bar, cur);
                g.setColor(Color.black);
                g.drawRect(x, (d.height - 20) - cur, bar, cur);
                x += bar;
            }

        }
    }


}
