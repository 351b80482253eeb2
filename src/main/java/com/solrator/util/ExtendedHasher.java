package com.solrator.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/*
 * Expands an input into an output stream of arbitrary length by
 * repeatedly digesting the input together with a running counter.
 */

public class ExtendedHasher
{
	int		 	counter;
	MessageDigest		digest;
	byte[]		 	input;
	byte[]		 	buffer = new byte[0];

	public ExtendedHasher() throws NoSuchAlgorithmException
	{
		this.digest = MessageDigest.getInstance("SHA");
	}

	public ExtendedHasher(MessageDigest digest)
	{
		this.digest = digest;
	}
	
	/**
	 *  Set input for subsequent getOutput()s and reset the counter.
	 */
	public void setInput(byte[] input)
	{
		this.input = input;
		this.counter = 0;
		this.buffer = new byte[0];
	}

	/**
	 *  Keep truncating output from buffer, generating next
	 *  element of output stream using current input and counter
	 *  as input to message digest function, digest iteration
	 *  number of times and updating the counter.
	 *  Returns null if iteration is 0.
	 */
	public byte[] getOutput(int length, int iteration)
	{
		if (iteration == 0)
			return null;

		// Bytes left over from earlier calls are used first. Each pass appends the output of one
		// digest chain for the next counter value.
		while (buffer.length < length) {
			int counter = this.counter++;
			// counter encoded least significant byte first, no leading zero bytes
			byte[] counter_b = new byte[0];
			while (counter > 0) {
				counter_b = Util.concatenate(
					counter_b, 
					new byte[] { (byte)counter });
				counter >>= 8;
			}
			byte[] b = Util.concatenate(input, counter_b);
			// Each extra iteration digests the previous digest, not the input.
			for (int i = 0; i < iteration; i++) {
				b = digest.digest(b);
			}
			buffer = Util.concatenate(buffer, b);
		}
		byte[] result = Util.truncate(buffer, length);
		buffer = Util.tail(buffer, length);
		return result;
	}
 }
