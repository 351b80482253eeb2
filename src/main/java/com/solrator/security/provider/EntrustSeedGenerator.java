package com.solrator.security.provider;

import iaik.security.random.SeedGenerator;

import java.security.MessageDigest;
import java.security.ProviderException;

/**
 * Takes the seed from a profile when one is set. Otherwise it uses clock-timing jitter. The
 * profile and the cached timing seed are static, so every instance shares them.
 */
public class EntrustSeedGenerator extends SeedGenerator {

	/** Number of samples collected in the lowest level. */
	private static int SAMPLES = 16;
	/** Number of slots containing the most significant timed events. */
	private static int SLOTS = 16;
	/** Number of levels used for compression of sample values. */ 
	private static int LEVELS = 5;
	/** Number of values a level must collect before it is compressed into the next level. */
	private static int THRESHOLD = 4;
	/** Factor to determine number of iterations before sample collection stops. */
    	private static int ITERATION_FACTOR = 10;
  
	/** Slots received current event sample values. */
	private long[][] sampleSlots = new long[LEVELS][SLOTS];
	/** Number of filled sample slots per level. */
	private long[] slotFill = new long[LEVELS];
	/** Slots received current event number values. */
	private long[][] subSlots = new long[LEVELS][SLOTS];
	/** Number of filled event slots per level. */
	private long[] subSlotFill = new long[LEVELS];
	/** Number of values summed per level. */
	private long[] levelCount = new long[LEVELS];
	/** Sum of sample values. */
	private long[] levelSum1 = new long[LEVELS];
	/** Sum of event values. */
	private long[] levelSum2 = new long[LEVELS];
	
	/** Static weight values. */						     
	private static long[] 	weights = {0,0,10,16,20,23,26,28,30,32,33,35,36,37,38,39,40,41};
	
	/** Entrust profile supplying the random seed */
	private static EntrustProfile profile = null;
	
	private static byte[] cachedSeed = null;
	
	public EntrustSeedGenerator() {
		this(null);
	}
	
	public EntrustSeedGenerator(EntrustProfile profile) {
		// A null profile keeps any profile set earlier. Only setEntrustProfile(null) clears it.
		if (profile != null) 
			EntrustSeedGenerator.profile = profile;
	}
	
	public void setEntrustProfile(EntrustProfile profile) {
		EntrustSeedGenerator.profile = profile;
	}
	
	public int[] getStatus() {
		// Always reports 128 of 128 bits, whatever has been collected.
		int status[] = { 128,		/* max entropy */
			128		/* current entropy */
		};

		return status;

	}
	
	public byte[] getSeed() throws ProviderException {
		if(profile == null) {
		
				// collect a fresh seed for each call
		
			// Each call returns its own new array, so a caller that changes it changes nothing
			// shared. The cache keeps a copy of the latest seed.
			byte[] seed = getTimingSeed(128);
			cachedSeed = seed.clone();
		
			return seed;
	
		}     
		else {
 			try {
 	  			return profile.randomSeedValue();
	   		}
	   		catch (Exception oops) {
	   			// Any profile failure, including a missing seed, becomes a ProviderException.
	   			// There is no fallback to the timing seed.
	   			throw new ProviderException("No random number seed available.\n" +
	   			"If using an Entrust profile, it must be initialized with a random seed.");
	  		}
    	}
	}
     
	/**
	 * Collects until one level's weight reaches numBits*10, for example 1280 for 128 bits. Returns
	 * the SHA-1 of all samples as decimal text, which is 20 bytes whatever numBits is.
	 */
	public byte[] getTimingSeed(int numBits) throws ProviderException {
		long[] levelWeight = new long[LEVELS];
		long[] sample1 = new long[SAMPLES+1];
		long[] sample2 = new long[SAMPLES+1];
		int sampleCount = numBits*ITERATION_FACTOR;
		StringBuffer hashInput = new StringBuffer();
	
   		// initialize slot values
     		for (int j=0; j<LEVELS; j++) {
			// Per-level counters are reset here, but sampleSlots and subSlots are not. A later
			// call starts from the slot contents left by the previous call.
			slotFill[j] = 0;
	   		subSlotFill[j] = 0;
	   		levelCount[j] = 0;
	   		levelSum1[j] = 0;
	   		levelSum2[j] = 0;
	   		levelWeight[j] = 0;
      		}
 		
     		// sample collection loop
     		do {
	  		collectSamples(sample1,sample2);
       			
	  		// add samples to hash input
	  		for (int k=0; k<SAMPLES+1; k++) {
     				hashInput.append(Long.toString(sample2[k]));
	     			hashInput.append(Long.toString(sample1[k]));
     			}
  
     		} while (!processSamples(levelWeight,sampleCount,sample1,sample2));
     		
 		// generate hash output
 		try {
 	  		java.security.MessageDigest sha =
                            java.security.MessageDigest.getInstance("SHA"); 
			sha.update(hashInput.toString().getBytes());
	  		return sha.digest();
		} catch (Exception exc) { 
			throw new ProviderException(exc.getMessage());
    		}
	} 
   
   	/**
   	 * sample1 counts busy-loop iterations until currentTimeMillis changes. sample2 records the
   	 * size of that clock step.
   	 */
   	private void collectSamples(long[] sample1, long[] sample2)
	{
		for (int i=0; i<SAMPLES+1; i++) {
			sample1[i] = 0;
			long startTime = System.currentTimeMillis();
			long endTime;
			do {
				sample1[i] = sample1[i] + 1;
				endTime = System.currentTimeMillis();
			} while (startTime == endTime);
			sample2[i] = endTime - startTime;
		}
	}
   
   	/**
   	 * Move-to-front list per level. k is where the value was found, or the fill count if the value
   	 * is new, and weights[k] is added. Repeating the most recent value adds 0, and a long-unseen
   	 * or new value adds the most. Returns true once the level's weight reaches sampleCount.
   	 */
   	private boolean addSample(	int level,
                                        long[] levelWeight, 
		     			long sampleCount, 
			                long sample1,
			                long sample2,
			                long[] slot1, 
					long[] fill1, 
					long[] slot2, 
					long[] fill2)
	{
		// level weight computation using slot ordering
		// sample#
		long tempS = sample1;
		int k1 = 0;
		while ((k1 < fill1[level]) && (sample1 != slot1[k1])) {
			long tempT = slot1[k1];
			slot1[k1] = tempS;
			tempS = tempT;
			k1++;
		}
		// If all 16 slots hold other values, k equals SLOTS. The oldest value falls off and
		// weights[16] is used, which is within the 18-entry table.
		if (k1 < SLOTS) {
			slot1[k1] = tempS;
			if (k1 == fill1[level]) fill1[level]++;
		}
		levelWeight[level] = levelWeight[level] + weights[k1];
		// event#
		tempS = sample2;
		int k2 = 0;
		while ((k2 < fill2[level]) && (sample2 != slot2[k2])) {
			long tempT = slot2[k2];
			slot2[k2] = tempS;
			tempS = tempT;
			k2++;
		}
		if (k2 < SLOTS) {
			slot2[k2] = tempS;
			if (k2 == fill2[level]) fill2[level]++;
		}
		levelWeight[level] = levelWeight[level] + weights[k2];
	
		// check total weight
		if (levelWeight[level] < sampleCount) return false;
		return true;
	}
   
	private boolean processSamples(long[] levelWeight,
                                       long sampleCount,
                                       long[] sample1,
                                       long []sample2)
	{
		// sample collection main loop
		for (int k=1; k<SAMPLES+1; k++) {
	
			// add sample to sample array at lowest level
			if (addSample(0,
				      levelWeight,
				      sampleCount,
				   	  sample1[k],
					  sample2[k],
					  sampleSlots[0],
					  slotFill,
					  subSlots[0],
					  subSlotFill)) return true;
	
			// level compression loop
			boolean levelReady = true;
			// Every raw sample is also summed into level 1. Each group of THRESHOLD values at one
			// level is passed up as one value, so a level-l value is the sum of 4^l raw samples.
			levelSum1[1] = levelSum1[1] + sample1[k];
			levelSum2[1] = levelSum2[1] + sample2[k];
			levelCount[1] = levelCount[1] + 1;
			for (int l=1; (l<LEVELS) && levelReady; l++) {
				if (levelCount[l] < THRESHOLD) levelReady=false;
				else {
					// add sum from lower level
					if (l<LEVELS-1) {
						// The top level (LEVELS-1) has no level above it to receive sums.
						levelSum1[l+1] = levelSum1[l+1] +
								 levelSum1[l];
						levelSum2[l+1] = levelSum2[l+1] +
								 levelSum2[l];
						levelCount[l+1] = levelCount[l+1] + 1;
					}
					// add sum to sample array at level l
					if (addSample(l,
						      levelWeight,
						      sampleCount,
					              levelSum1[l],
						      levelSum2[l],
						      sampleSlots[l],
						      slotFill,
						      subSlots[l],
						      subSlotFill)) return true;
					// reset sum and count on current level
					levelCount[l] = 0;
					levelSum1[l] = 0;
					levelSum2[l] = 0;
				}
			}
      		}
		return false;
	}
}
