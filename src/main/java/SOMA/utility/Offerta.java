package SOMA.utility;

import SOMA.naming.PlaceID;

import java.io.Serializable;

/**
 * Offer class. 
 * Utility class used to represent the information about the offer related to a flight.
 */ 

public class Offerta implements Serializable
{
	protected PlaceID place;
	protected String  percorso;
	protected String tipo;
	protected int prezzo;
	
	/*
	 * Constructor of the class.
	 * @param place Site that gives this offer.
	 * @param percorso Flight id.
	 * @param tipo Type of offer.
	 * @param prezzo Price of the offer.
	 */
	
	public Offerta(PlaceID place, String percorso,
					String tipo, int prezzo)
	{
		// Values are stored as given. A null argument shows up as "null" in toString.
		this.place = place;
		this.percorso = percorso;
		this.tipo = tipo;
		this.prezzo = prezzo;
	}
	/*
	 * Gets the identifier of the site that proposes the offer.
	 * @return The place identifier.
	 */
	public PlaceID getPlace()
	{ return place; }
	
	/*
	 * Gets the flight linked to the offer.
	 * @return The flight id.
	 */
	public String getFlight()
	{ return percorso; }
	
	/*
	 * Gets the type of the offer.
	 * @return The type.
	 */
	public String getType()
	{ return tipo; }
	
	/*
	 * Gets the price of the offer.
	 * @return The cost.
	 */
	public int getCost()
	{ return prezzo; }
	
	public String toString()
	{ return "[sito:" + getPlace() + " *** volo:" + getFlight() + 
			" *** tipo: " + getType()+" *** prezzo:\u00a3 " + getCost() + "]"; }
}
