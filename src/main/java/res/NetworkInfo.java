package res;

/** Contatori di rete dell'host (pacchetti e segmenti) e l'istante o l'intervallo in millisecondi */
public class NetworkInfo
{
	public int udp_pack_in;
	public int udp_pack_out;
	public int udp_pack_in_err;
	public int tcp_conn;
	public int tcp_seg_in;
	public int tcp_seg_out;
	public int ip_pack_in;
	public int ip_pack_out;
	public int ip_pack_in_err;
	public long interval;
}
