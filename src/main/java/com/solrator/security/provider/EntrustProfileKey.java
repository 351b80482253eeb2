/*
 * Private key handle that does RSA padding and exponentiation and DSA signing itself, so callers
 * use the key through these methods while getEncoded always throws. Mode, compared with the
 * profile's MODE_SINGLE_KEY and MODE_KEY_ARRAY, picks either the single key or the array, whose
 * last element is the current key. rsa_encrypt builds a PKCS#1 v1.5 style block and exponentiates
 * it; rsa_decrypt runs rawDecrypt then unpad, and in array mode walks back through older keys
 * until one decodes. Public methods are synchronized on the instance.
 */
package com.solrator.security.provider;

import com.solrator.util.Util;

import iaik.security.dsa.DSAPrivateKey;
import iaik.security.dsa.DSAPublicKey;
import iaik.security.rsa.RSAKey;
import iaik.security.rsa.RSAPrivateKey;
import iaik.security.rsa.RSAPublicKey;
import iaik.x509.X509Certificate;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.interfaces.DSAParams;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

final class EntrustProfileKey 
  implements RestrictedKey
{

   /**
    * Supplies the mode constants, the offset used for DSA nonces and the stored entries that
    * checkDecKey reads.
    */
   private final EntrustProfile profile;
   private int mode;
   private PrivateKey singleKey;
   private PrivateKey[] keyArray;

   /**
    * Create a key object over a single key or a key array, depending on the mode.
    */
   public EntrustProfileKey(EntrustProfile profile,int mode,PrivateKey int_key,PrivateKey[] int_key_array) 
   {
      this.profile   = profile;	  
      this.mode     = -1;
      this.mode     = mode;
      singleKey= int_key;
      keyArray = int_key_array;
   }

   /**
    * Raises the block to the private exponent, or to the public exponent if the chosen key is an
    * RSAPublicKey, and returns exactly modBlockSize bytes. pad_mode becomes the block-type byte: 0
    * pads with zeros, 1 with 0xFF, anything else with random non-zero bytes.
    */
   public synchronized byte[] rsa_encrypt(byte[] inputBuf,int ofs,int len,int pad_mode) 
      throws BadPaddingException,IllegalBlockSizeException
   {
      PrivateKey encrypt_key=null;
      SecureRandom rnd=Util.secureRandom();

      if(mode==profile.MODE_SINGLE_KEY)
         encrypt_key=singleKey(); // RSA_encrypt is also used to "encrypt" with the private key
      else if(mode==profile.MODE_KEY_ARRAY)
         {
         PrivateKey[] save_key_array = keyArray();
         encrypt_key=save_key_array[save_key_array.length - 1];
         save_key_array = null;
         }

      RSAKey cipher_key = (RSAKey)encrypt_key; // *I know* this is an RSA key...so we cast.
      int modBitLen=cipher_key.getModulus().bitLength();

      // Example: a 1024-bit modulus gives modBlockSize 128 and a limit of 117 input bytes, which
      // still leaves 8 padding bytes.
      int modBlockSize=modBitLen/8;
      int actual_len=modBlockSize-11; // 11= 3 bytes of padding plus 8 bytes of extra required random padding.

      if(len>actual_len)
         throw(new IllegalBlockSizeException("Input length exceeds modulus length."));

      byte[] block_data=new byte[modBlockSize];   // Padded block of modulus size

      byte[] rnd_result=new byte[1]; // Random padding is drawn one byte at a time.
      int ipadchar=0; 

      block_data[ipadchar]=0; // Block layout: (0)(block type)(padding)(0)(input_data)
      block_data[1]=(byte)(pad_mode); // Block type

      

      int lp;

      // Padding takes modBlockSize-3-len bytes; for 128 and len 100 it fills indices 2..26, then
      // the zero separator sits at 27 and the data at 28..127.
      for(lp=2;lp<(modBlockSize-1-len);lp++)
         {
         switch(pad_mode)
            {
            case 0:
               block_data[lp]=0;
               break;
            case 1:
               block_data[lp]=(byte)0xFF;
               break;
            default:
              
               do
               {
                  rnd.nextBytes(rnd_result);
               }
               while(rnd_result[0]==0);
               block_data[lp]=rnd_result[0]; // Random padding bytes must be non-zero.
               break;
            }         }

      // This zero is the separator unpad scans for in modes other than 0, and lp now points at the
      // start of the data.
      block_data[lp++]=0;
      System.arraycopy(inputBuf,ofs,block_data,lp,len);

      BigInteger rsa_exponent=null;
      if(encrypt_key instanceof RSAPublicKey)
         rsa_exponent=((RSAPublicKey)encrypt_key).getPublicExponent();
      else
         rsa_exponent=((RSAPrivateKey)encrypt_key).getPrivateExponent();

      // Signum 1 reads the block as unsigned, and the leading zero byte keeps its value below the
      // modulus.
      BigInteger bi_value  =new BigInteger(1, block_data);
      BigInteger bi_result =bi_value.modPow(rsa_exponent,cipher_key.getModulus());
      byte[] result=bi_result.toByteArray();

      byte[] rv;

      // toByteArray adds a sign byte when the top bit is set, and that byte is dropped here.
      // Shorter results are left-padded with zeros, so the output is modBlockSize bytes.
      if(result[0]==0) // One too many bytes to work with in BigInteger
         {
         rv=new byte[result.length-1];
         System.arraycopy(result,1,rv,0,result.length-1);
         result = null;
         }
      else rv=result;
      if(rv.length<modBlockSize)
         {
         byte[] padded=new byte[modBlockSize];
         System.arraycopy(rv,0,padded,modBlockSize-rv.length,rv.length);
         rv=padded;
         }

      return rv;

   } 

   private int keyLength()
   {
      RSAKey cipher_key = null;

      if(mode==profile.MODE_SINGLE_KEY)
         cipher_key=(RSAKey)singleKey();
      else if(mode==profile.MODE_KEY_ARRAY)
         {
         PrivateKey[] save_key_array = keyArray();
         cipher_key=(RSAKey)save_key_array[save_key_array.length - 1];
         save_key_array = null;
      }
      return cipher_key.getModulus().bitLength();
   }

   /**
    * Any mode other than MODE_KEY_ARRAY uses the single key. In array mode keys are tried from the
    * last (newest) down to index 0; any exception from a key, including bad padding or a failed
    * cast, moves on to the next, and only when all have failed does BadPaddingException reach the
    * caller.
    */
   public synchronized byte[] rsa_decrypt(byte[] inputBuf,int ofs,int len,int pad_mode) 
   throws IllegalBlockSizeException,BadPaddingException
   {
      byte[] rv=null;

      if(mode!=profile.MODE_KEY_ARRAY)
         rv=unpad(rawDecrypt(inputBuf,ofs,len,(RSAKey)singleKey()),pad_mode,(RSAKey)singleKey());
      else
         {
         PrivateKey[] save_key_array = keyArray();
         int index = save_key_array.length - 1;
         save_key_array = null;
         while(index >= 0)
            {
            try
            {
               RSAKey key=(RSAKey)keyArray()[index];
               return(unpad(rawDecrypt(inputBuf,ofs,len,key),pad_mode,key));
            } catch(Exception ex) { } // try the next older key
            index--;
         }
      throw(new BadPaddingException("Message could not be decrypted!"));
      }

      return rv;

   }

   /**
    * pad_key is the key the input was decrypted with; its modulus gives the block length.
    */
   private byte[] unpad(byte[] input,int pad_mode,RSAKey pad_key) 
   throws IllegalBlockSizeException,BadPaddingException
   {
      // The decrypted number loses its leading zero bytes, so a 128-byte block starting 00 01
      // comes back as 127 bytes; padding it back to pad_len restores the positions checked below.
      int pad_len=(pad_key.getModulus().bitLength()/8);
      byte[] block_data=null;

      if(input.length<pad_len)
      {
         block_data=new byte[pad_len];
         int ip;
         int lp;
         for(lp=0;lp<pad_len-input.length;lp++)
            block_data[lp]=0;
         ip=lp;
         System.arraycopy(input,0,block_data,ip,input.length);
      }
      else block_data=input;

      int lp=0;

      if(block_data[lp++]!=0)
         throw(new BadPaddingException("The first byte is not a zero."));
      if(block_data[lp++]!=(byte)pad_mode)
         throw(new BadPaddingException("The block type was not that which was expected."));

      int ip=2;

      // Type 0 padding ends at the first non-zero byte, so leading zero bytes of the data are
      // taken as padding; other types skip to the first zero separator and then past it.
      if(pad_mode==0)
         while(ip<block_data.length && block_data[ip]==0) 
            ip++;
      else
         {
         while(ip<block_data.length && block_data[ip]!=0) 
	    ip++;
         ip++;
         }

      // Reaching the end means no separator or no non-zero byte was found; a separator in the last
      // byte also lands here, so an empty message cannot be decoded.
      if(ip>=block_data.length)
         throw(new BadPaddingException("Could not decode the padding."));

      byte[] unpadded=new byte[block_data.length-ip];

      System.arraycopy(block_data,ip,unpadded,0,block_data.length-ip);
      block_data=null;

      return unpadded;

   }

   /**
    * Always applies the private exponent, so dec_key must be an RSAPrivateKey; the output has no
    * fixed length and unpad normalizes it.
    */
   private synchronized byte[] rawDecrypt(byte[] inputBuf,int ofs,int len,
					  RSAKey dec_key)
   {
      byte[] decrypted_bi=new byte[len]; // Copy of the input block

      System.arraycopy(inputBuf,ofs,decrypted_bi,0,len);
      BigInteger bi_value=new BigInteger(1,decrypted_bi);
   
      BigInteger result=bi_value.modPow(((RSAPrivateKey)dec_key).getPrivateExponent(),
				     dec_key.getModulus());
   
      byte[] rv=result.toByteArray();
      byte[] rv1;

      if(rv[0]==0)
         { // One too many bytes to work with in BigInteger
         rv1=new byte[rv.length-1];
         System.arraycopy(rv,1,rv1,0,rv.length-1);
         rv = null;
      }
      else rv1=rv;

      rv = decrypted_bi = null;

      return rv1;

   }

   /**
    * Returns {r, s} for input, which is taken as an already computed hash read as an unsigned
    * integer. Only a single DSA key can sign: array mode returns null and a non-DSA key is
    * refused.
    */
   public synchronized BigInteger[] dsaSignRS(byte[] input,
					      byte[] rnd_data) 
     throws InvalidKeyException
   {
      if(!getAlgorithm().equals("DSA"))
         throw(new InvalidKeyException("This is not an RSA key!"));

      DSAPrivateKey signingKey=null;

      if(mode==profile.MODE_SINGLE_KEY)
         signingKey=(DSAPrivateKey)singleKey();
      else
         return null;
      
      DSAParams key_params=signingKey.getParams();
      BigInteger prime=key_params.getQ();

      BigInteger p=key_params.getP();  // The prime
      BigInteger g=key_params.getG();  // The generator value for the prime
      BigInteger x=signingKey.getX();  // The private key

      BigInteger r,s;

      BigInteger rnd;
      if(rnd_data==null)
      {
         // Eight bits beyond q's length keep the reduction into [offset, q) below close to
         // uniform.
         int rnd_data_len=prime.bitLength()+8;
         rnd=new BigInteger(rnd_data_len,Util.secureRandom());
      }
      else
         rnd=new BigInteger(1,rnd_data).subtract(profile.offset); // Caller-supplied random data, read as a positive
							          // BigInteger.

      // Next: Bring the value into the range [offset, q).

      rnd=rnd.mod(prime.subtract(profile.offset)).add(profile.offset);
      // r = (g^k mod p) mod q with nonce k; modInverse on the next line throws ArithmeticException
      // if k shares a factor with q.
      r=g.modPow(rnd,p).mod(prime);
      BigInteger i_inv=rnd.modInverse(prime);
      BigInteger i_hash_m=new BigInteger(1,input);
      BigInteger i_m_rx_sum=i_hash_m.add(x.multiply(r));

      s=i_inv.multiply(i_m_rx_sum).mod(prime); // (1/rnd) * ( hash + x*r ) mod q

      BigInteger[] rs = new BigInteger[2];

      rs[0] = r;
      rs[1] = s;

      return rs;

   }

   /**
    * Looks for the certificate's history name among entries Name1 to NameN of "Certificate
    * History", with N read from "KeyCount" under "Private Keys"; the first match gives true, and
    * no match or any exception while reading gives false. Stored bytes become a String in the
    * platform default charset.
    */
   public synchronized boolean checkDecKey(X509Certificate forCert)
   {
      String histName=Util.getHistoryName(forCert);

      int entryCount=profile.readInt("Private Keys","KeyCount");
      int lp;

      try
      {
         for(lp=0;lp<entryCount;lp++)
         {
            byte[] histkey=profile.readBytes("Certificate History","Name"+(new Integer(lp+1)).toString());
            if((new String(histkey)).equals(histName))
            {
               
               return true;
	    }
         }
      }catch(Exception npe){return false;}
      return false;
   }

   private PrivateKey singleKey()
   {
      return singleKey;
   }

   private PrivateKey[] keyArray()
   {
      return keyArray;
   }

   /**
    * Classifies the current key (the single key, or the last array element): an RSAKey gives
    * "RSA", an IAIK DSA key gives "DSA", and anything else, including a null key when mode matches
    * neither constant, gives "Unknown".
    */
   synchronized public String getAlgorithm()
   {
      PrivateKey thisKey = null;

      if(mode==profile.MODE_SINGLE_KEY)
         thisKey=singleKey();
      else if(mode==profile.MODE_KEY_ARRAY)
         {
         PrivateKey[] save_key_array = keyArray();
         thisKey=save_key_array[save_key_array.length - 1];
         save_key_array = null;
         }
      
      String rv;

      if(thisKey instanceof RSAKey)
         rv="RSA";
      else if(thisKey instanceof DSAPrivateKey || thisKey instanceof DSAPublicKey)
         rv="DSA";
      else rv="Unknown";

      thisKey = null;
      return rv;
   } 

   synchronized public String getFormat()
   {
      return "Entrust Restricted Key Format";
   }

   synchronized public byte[] getEncoded()
   {
      throw new RuntimeException("Accessing keys is prohibited.");
   }

}
