package res;

/** Informazioni su un thread di un processo */
public class ThreadInfo
{
	public int tid;
	/** percentuale di CPU usata nell'intervallo di campionamento */
	public float cpu;
}
