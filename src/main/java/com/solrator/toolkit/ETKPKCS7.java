package com.solrator.toolkit;

import com.solrator.security.exceptions.EntrustBaseException;
import com.solrator.security.provider.EntrustProfile;
import com.solrator.security.provider.Timestamp;
import com.solrator.util.EntrustManagerTransport;
import com.solrator.util.Util;

import iaik.asn1.ASN1;
import iaik.asn1.ASN1Object;
import iaik.asn1.CodingException;
import iaik.asn1.DerCoder;
import iaik.asn1.ObjectID;
import iaik.asn1.structures.AlgorithmID;
import iaik.asn1.structures.Attribute;
import iaik.asn1.structures.ChoiceOfTime;
import iaik.asn1.structures.Name;
import iaik.pkcs.PKCSException;
import iaik.pkcs.PKCSParsingException;
import iaik.pkcs.pkcs7.ContentInfo;
import iaik.pkcs.pkcs7.Data;
import iaik.pkcs.pkcs7.DigestedData;
import iaik.pkcs.pkcs7.EncryptedData;
import iaik.pkcs.pkcs7.EnvelopedData;
import iaik.pkcs.pkcs7.IssuerAndSerialNumber;
import iaik.pkcs.pkcs7.PKCS7Content;
import iaik.pkcs.pkcs7.RecipientInfo;
import iaik.pkcs.pkcs7.SignedAndEnvelopedData;
import iaik.pkcs.pkcs7.SignedData;
import iaik.pkcs.pkcs7.SignerInfo;
import iaik.utils.StreamCopier;
import iaik.x509.X509Certificate;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;

/**
 * PKCS #7 Codec
 */
public class ETKPKCS7 {

	public static final int CLEAR_SIGN_ONLY = 1;
	public static final int SIGNED_CONTENT = 2;

	private EntrustProfile profile;
	private X509Certificate[] certificateChain;
	private ETKCertificateVerifier verifier;
	
	/**
	 * Constructor for PKCS#7 codec.
	 *
	 * @param profile Entrust user profile
	 */
	public ETKPKCS7(EntrustProfile profile) {
		this.profile = profile;
		// The chain is read once here and reused by every signing call; element 0 is taken as the
		// signer certificate in encodeSignedData.
		certificateChain = profile.getPKCS7CertChain();
	}
	
	public synchronized void 
	setVerifier(ETKCertificateVerifier verifier)
	{
		this.verifier = verifier;
	}

	/**
	 * Construct PKCS7Content structure out of a string
	 *
	 * @param message The string content
	 */
	public synchronized Data encodeData(String message) {
		// The string is turned into bytes with the platform default charset, so decodeData must
		// run with the same charset to get it back.
		return encodeData(message.getBytes());
	}

	/**
	 * Construct a Data structure form a byte array
	 *
	 * @param message The byte array content
	 */
	public synchronized Data encodeData(byte[] message) {
		return new Data(message);
	}

	/**
	 * Extract the payload of given Data structure
	 */
	public synchronized String decodeData(Data data) throws PKCSException {
		// A null Data yields an empty string rather than an exception; bytes are decoded with the
		// platform default charset.
		if (data == null)
			return "";
		else 
			return new String(data.getData());
	}

	/**
	 * Encode a pkcs7 ContentInfo structure from a Data or structure
	 */
	public synchronized ContentInfo encodeContentInfo(PKCS7Content content) {
		return new ContentInfo(content);
	}

	/**
	 * Get the content structure from a pkcs7 ContentInfo structure
	 */
	public synchronized PKCS7Content decodeContentInfo(ContentInfo contentInfo) throws PKCSException {
		// A null ContentInfo is reported as a PKCSException, not returned as null.
		if (contentInfo != null)
			return contentInfo.getContent();
		else
			throw new PKCSException("no ContentInfo structure");
	}

	/**
	 * Parse a pkcs7 ContentInfo structure from an input stream
	 */
	public synchronized ContentInfo decodeInputStream(InputStream contentInfoAsInputStream) 
		throws IOException, PKCSParsingException
	{
		return new ContentInfo(contentInfoAsInputStream);
	}
        
	/**
	 * Encode an pkcs7 EnvelopedData structure for given message and 
	 * the user's encryption certificate using the cast5 algorithm and key length of 128
	 */
	public synchronized EnvelopedData encodeEnvelopedData(PKCS7Content message) 
		throws IOException, PKCSException, NoSuchAlgorithmException
	{
		X509Certificate[] certificates = new X509Certificate[1];

		certificates[0] = profile.getEncryptionCertificate();

		return encodeEnvelopedData(message, certificates, AlgorithmID.cast5_CBC, 128);
	}

	/**
	 * Encode an pkcs7 EnvelopedData structure for given message and 
	 * destination certificates using the cast5 algorithm and key length of 128
	 */
	public synchronized EnvelopedData encodeEnvelopedData(PKCS7Content message, X509Certificate[] certificates)
		throws IOException, PKCSException, NoSuchAlgorithmException
	{
		return encodeEnvelopedData(message, certificates, AlgorithmID.cast5_CBC, 128);
	}

	/**
	 * Encode an pkcs7 EnvelopedData structure for given message and 
	 * destination certificates, using the given encryption method
	 * and key length.
	 */
	public synchronized EnvelopedData encodeEnvelopedData(PKCS7Content message, X509Certificate[] certificates, AlgorithmID encryptionMethod, int keyLength) 
		throws IOException, PKCSException, NoSuchAlgorithmException
	{
		if (verifier != null)
		{
			// Recipients are validated before anything is encoded, so a failed check builds no
			// structure.
			if (!verifier.validateCertificates(certificates))
				throw new PKCSException("Could not verify all recipient certificates");
		}
	    
		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();

		InputStream dataStream;
	    
		// Data content is enveloped as its raw bytes; any other content type is DER-encoded whole,
		// and the decoder relies on the content type to parse it back.
		if (message.getContentType().equals(ObjectID.pkcs7_data))
		{
			Data data = (Data) message;
			dataStream = new ByteArrayInputStream(data.getData());
		}
		else 
		{
			DerCoder.encodeTo(message.toASN1Object(), byteStream);
			dataStream = new ByteArrayInputStream(byteStream.toByteArray());
		}
    
		EnvelopedData envelopedData = new EnvelopedData(dataStream, message.getContentType(), encryptionMethod, keyLength);

		// One RecipientInfo per certificate, all using RSA key transport; certificates must not be
		// null, and an empty array gives a structure no one can open.
		RecipientInfo[] recipientInfos = new RecipientInfo[certificates.length];
    
		for (int i = 0; i < recipientInfos.length; i++)
		{
			recipientInfos[i] = new RecipientInfo(certificates[i], AlgorithmID.rsaEncryption);
		}
    
		envelopedData.setRecipientInfos(recipientInfos);

		return envelopedData;
	}
	
	/**
	 * Decode an pkcs7 EnvelopedData structure using the user's Entrust
	 * encryption certificates.
	 */
	public synchronized PKCS7Content decodeEnvelopedData(EnvelopedData envelopedData) 
		throws IOException, PKCSException, NoSuchAlgorithmException
		, InvalidKeyException
	{
		IssuerAndSerialNumber encryptionIssuerAndSerial = new IssuerAndSerialNumber(profile.getEncryptionCertificate());

		// search for Recipient Info for decryption
		RecipientInfo[] recipientInfos = envelopedData.getRecipientInfos();

		InputStream dataStream = null;
    	PKCS7Content result = null;
    	ObjectID contentType = envelopedData.getEncryptedContentInfo().getContentType();
    	boolean found = false;		
    	
		// Recipients are matched on the issuer and serial of the profile's encryption certificate;
		// only the first match is used, because of the break.
		for (int index = 0; index < recipientInfos.length; ++index)
		{	
    		if  (recipientInfos[index].getIssuerAndSerialNumber().equals(encryptionIssuerAndSerial))
	    	{
    			found = true;
    			// The index of the matching RecipientInfo selects which encrypted key the
    			// profile's decryption key opens.
    			envelopedData.setupCipher(profile.getDecryptionKey(), index);
				dataStream = envelopedData.getInputStream();
		
				// Data is collected into bytes; every other type is parsed straight from the
				// decrypting stream by its own constructor.
				if (contentType.equals(ObjectID.pkcs7_data))
				{
					ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
					new StreamCopier(dataStream, byteStream).copyStream();
					Data data = new Data(byteStream.toByteArray());
					result = data;
				}
				else if (contentType.equals(ObjectID.pkcs7_signedData))
				{
					SignedData signedData = new SignedData(dataStream);
					result = signedData;
				}
				else if (contentType.equals(ObjectID.pkcs7_envelopedData))
				{
					EnvelopedData environedData = new EnvelopedData(dataStream);
					result = environedData;
				}
				else if (contentType.equals(ObjectID.pkcs7_signedAndEnvelopedData))
				{
					SignedAndEnvelopedData signedAndEnvelopedData = new SignedAndEnvelopedData(dataStream);
					result = signedAndEnvelopedData;
				}
				else if (contentType.equals(ObjectID.pkcs7_digestedData))
				{
					DigestedData digestedData = new DigestedData(dataStream);
					result = digestedData;
				}
				else if (contentType.equals(ObjectID.pkcs7_encryptedData))
				{
					EncryptedData encryptedData = new EncryptedData(dataStream);
					result = encryptedData;
				}
				else
					throw new PKCSException("unknown content type " + contentType.getName());

				break;
			}
		}

		// Thrown when no RecipientInfo carries the profile's issuer and serial.
		if (!found)
			throw new PKCSException("no authorized to decrypt");
		
		return result;
	}

	/**
	 * Encode a signed data structure, setting the certificate chain
	 * and no content.
	 */
	public synchronized SignedData encodeCertificates(X509Certificate[] certificates) 
		throws NoSuchAlgorithmException
	{
		// create a SignedData structure without content
		ByteArrayInputStream inputStream = new ByteArrayInputStream(("").getBytes());
		
		// The content is an empty stream, so the structure carries only certificates.
		SignedData signedData = new SignedData(inputStream, SIGNED_CONTENT);

		// A null array falls back to the profile's chain.
		if (certificates == null)
			certificates = certificateChain;

		// set certificates
		signedData.setCertificates(certificates);
		
		return signedData;
	}


	/**
	 * Encode a pkcs7 SignedData structure.
	 */
	public synchronized SignedData encodeSignedData(PKCS7Content message, int mode) 
		throws IOException, PKCSException, NoSuchAlgorithmException, EntrustBaseException, CodingException
	{
		return encodeSignedData(message, mode, null);
	}
		
	/**
	 * Encode a pkcs7 SignedData structure, time stamped through the
	 * given transport if a verifier is set.
	 */
	public synchronized SignedData encodeSignedData(PKCS7Content message, int mode, EntrustManagerTransport transport) 
		throws IOException, PKCSException, NoSuchAlgorithmException, EntrustBaseException, CodingException
	{	
		// A null message is signed as empty Data.
		if (message == null)
			message = new Data(("").getBytes());
		
		SignedData signedData = null;

		// Any mode other than CLEAR_SIGN_ONLY builds the SignedData from the content object
		// itself.
		if (mode == CLEAR_SIGN_ONLY)
		{
			// get the content in form of a input stream
			InputStream contentStream = null;

			if (message.getContentType().equals(ObjectID.pkcs7_data))
			{
				Data data = (Data) message;
				contentStream = new ByteArrayInputStream(data.getData());
			}
			else
			{
				byte[] encoding = DerCoder.encode(message.toASN1Object());
				contentStream = new ByteArrayInputStream(encoding);
			}

			// create a SignedData structure without content
			signedData = new SignedData(contentStream, SIGNED_CONTENT);
		}
		else
			signedData = new SignedData(message);

		// set certificates
		signedData.setCertificates(certificateChain);

		// create an IssuerAndSerialNumber from signer certificate
		IssuerAndSerialNumber issuerAndSerialNumber = 
			new IssuerAndSerialNumber(certificateChain[0]);

		SignerInfo signerInfo = null;

		// DSA keys get a DSA signature; every other key algorithm is treated as RSA. The digest is
		// SHA in both cases.
		if (profile.getSigningKey().getAlgorithm().equals("DSA"))
		{
			signerInfo = new SignerInfo(issuerAndSerialNumber, 
									AlgorithmID.sha,
						            AlgorithmID.dsa,
									profile.getSigningKey());
		}
		else
		{
    		signerInfo = new SignerInfo(issuerAndSerialNumber, 
    									AlgorithmID.sha,
    									AlgorithmID.rsaEncryption,
    		    						profile.getSigningKey());
		}
    	
		// Slot 0 always declares the pkcs7_data content type; slot 1 holds either a timestamp or
		// the signing time.
		Attribute[] signedAttributes = new Attribute[2];
		signedAttributes[0] =
   		new Attribute(ObjectID.contentType, new ASN1Object[]
   		{ObjectID.pkcs7_data});

		
		// A remote timestamp is taken only when both a transport and a verifier are present;
		// otherwise the local signing time is used.
		if (transport != null && verifier != null)
		{
			Timestamp stamp = new Timestamp();
			stamp.initStamp(AlgorithmID.sha1);
			
   		ASN1 asn1Object = new ASN1(message.toASN1Object());
   		// The stamp covers the DER encoding of the message with its outer tag and length removed,
   		// that is, the contents octets only.
   		byte[] dataToStamp = Util.stripTagAndLength(asn1Object.toByteArray());
   		stamp.update(dataToStamp);
			
			signedAttributes[1] = new Attribute(ObjectID.timeStamp, new ASN1Object[] {new ASN1(stamp.stamp(transport, verifier)).toASN1Object()});
		}
		else
		{
			signedAttributes[1] = new Attribute(ObjectID.signingTime, new ASN1Object[] {new ChoiceOfTime().toASN1Object()});
		}
		
		// Attributes must be set before the SignerInfo is added, since they are part of what gets
		// signed.
		signerInfo.setAuthenticatedAttributes(signedAttributes);
				
		signedData.addSignerInfo(signerInfo);

		if (mode == CLEAR_SIGN_ONLY)
		{
			// read the content stream through so the signature gets computed
			InputStream inputStream = signedData.getInputStream();
			if (inputStream != null)
			{
				// The bytes read are discarded; the loop ends when read returns -1 at end of
				// stream.
				byte[] dataBuffer = new byte[1024];
				int read;
				do
				{
					read = inputStream.read(dataBuffer);
				}
				while (read > 0);		
			} 
		}
		
		return signedData;
	}
    
	/**
	 * Verify a SignedData structure, returns the content
	 * on success, otherwise an Exception is thrown.
	 */
	public synchronized PKCS7Content decodeSignedData(SignedData signedData, 
					X509Certificate certificate, 
					PKCS7Content message) 
		throws IOException, PKCSException, SignatureException
	{
		// set content if it should be in detached form
		if (message != null)
		{
			// Supplied detached content replaces whatever stream the SignedData holds, and it is
			// encoded the same way as in encodeSignedData.
			if (message.getContentType().equals(ObjectID.pkcs7_data))
			{
				Data data = (Data) message;
				signedData.setInputStream(new ByteArrayInputStream(data.getData()));
			}
			else
			{
				byte[] encoding = DerCoder.encode(message.toASN1Object());
				signedData.setInputStream(new ByteArrayInputStream(encoding));
			}
		}

		InputStream decodedInputStream = signedData.getInputStream();

		// With no content stream, an empty Data is returned and no signature is checked.
		if (decodedInputStream == null)
			return new Data(("").getBytes());

		// get content from signed data structure
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// The content is read to the end before verify, because the digest is taken while the
		// stream is read.
		new StreamCopier(decodedInputStream, output).copyStream();

		// The result is always a Data holding the raw bytes, whatever the signed content type was.
		PKCS7Content decodedMessage = new Data(output.toByteArray());
		
		// get singer infos of this structure
		SignerInfo[] signerInfo = signedData.getSignerInfos();

		if (signerInfo == null)
			throw new PKCSException("no SignerInfo structure");

		if (signerInfo.length < 1)
			throw new PKCSException("invalid SignerInfo structure");

		// verify the signature of each signer
		X509Certificate[] certs = new X509Certificate[signerInfo.length];
		for (int i = 0; i < signerInfo.length; i++) 
		{
			// A given certificate is used for every signer; otherwise each signer's certificate is
			// looked up by issuer and serial among the structure's own certificates.
			if (certificate == null)
			{
				certs[i] = 
					signedData.getCertificate(signerInfo[i].getIssuerAndSerialNumber());
			}
			else
			{
				certs[i] = certificate;
			}

			signedData.verify(certs[i].getPublicKey(), i);
		}
		
		// Chain validation runs only after every signature has verified.
		if (verifier != null)
		{
			if (!verifier.validateCertificates(certs))
				throw new PKCSException("Could not verify signing certificate");
		}

		// everything ok
		return decodedMessage;
	}

	/**
	 * Get Signing Certificate out of a SignedData structure
	 * @param signedData the SignedData structure
	 * @param certificate the input certificate chain array for
	 * looking up the signing certificate 
	 * @return the signing certificate from the SignedData structure
	 * @throws PKCSException if no SignerInfo structure found or if
	 * the SignerInfo structure is invalid or no certificate in 
	 * certificate chain found.
	 */
	public synchronized X509Certificate getSigningCertificate(SignedData signedData, X509Certificate[] certificate)
		throws PKCSException
	{
		// get singer infos of this structure
		SignerInfo[] signerInfo = signedData.getSignerInfos();

		if (signerInfo == null)
			throw new PKCSException("no SignerInfo struture");

		if (signerInfo.length < 1)
			throw new PKCSException("invalid SignerInfo struture");
		
		// Only the first SignerInfo is considered; further signers are ignored.
		if (signerInfo[0] == null)
			throw new PKCSException("invalid SignerInfo struture");
		
		IssuerAndSerialNumber issuerAndSerial = 
			signerInfo[0].getIssuerAndSerialNumber();
		
		if (issuerAndSerial == null)
			throw new PKCSException("invalid SignerInfo struture");

		Name issuerDN = issuerAndSerial.getIssuer();
		
		BigInteger serialNumber = issuerAndSerial.getSerialNumber();
		
		// A null array is not checked here and fails when its length is read. A match needs both
		// the issuer DN and the serial number.
		for (int i=0; i<certificate.length; i++)
		{
			if (certificate[i].getIssuerDN().equals(issuerDN) &&
				certificate[i].getSerialNumber().equals(serialNumber))
			{
				return certificate[i];
			}
		}
		
		throw new PKCSException("certificate not found");
	}

	/**
	 * Get Signing Certificate out of a SignedData structure
	 * @param signedData the SignedData structure
	 * @param certificate the input certificate chain array for
	 * looking up the signing certificate. make sure to use a
	 * compatible array type!
	 * @return the signing certificate from the SignedData structure
	 * @throws PKCSException if no SignerInfo structure found or if
	 * the SignerInfo structure is invalid or no certificate in 
	 * certificate chain found.
	 */
	public synchronized X509Certificate getSigningCertificate(SignedData signedData, java.security.cert.X509Certificate[] certificate)
		throws CertificateException, CertificateEncodingException, PKCSException
	{
		// Unlike the IAIK-typed overload, a null array is reported as a PKCSException.
		if (certificate == null)
			throw new PKCSException("no certificates in array");
		
		// get singer infos of this structure
		SignerInfo[] signerInfo = signedData.getSignerInfos();

		if (signerInfo == null)
			throw new PKCSException("no SignerInfo structure");

		if (signerInfo.length < 1)
			throw new PKCSException("invalid SignerInfo structure");
		
		if (signerInfo[0] == null)
			throw new PKCSException("invalid SignerInfo structure");
		
		IssuerAndSerialNumber issuerAndSerial = 
			signerInfo[0].getIssuerAndSerialNumber();
		
		if (issuerAndSerial == null)
			throw new PKCSException("invalid SignerInfo structure");

		Name issuerDN = issuerAndSerial.getIssuer();
				
		BigInteger serialNumber = issuerAndSerial.getSerialNumber();
		
		for (int i=0; i<certificate.length; i++)
		{
			if (certificate[i].getIssuerDN().equals(issuerDN) &&
				certificate[i].getSerialNumber().equals(serialNumber))
			{
				// The match is rebuilt from its encoding so that an IAIK certificate is returned,
				// whatever provider created the input.
				return new X509Certificate(certificate[i].getEncoded());
			}
		}
		
		throw new PKCSException("certificate not found");
	}

}
