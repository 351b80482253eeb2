package com.solrator.util;

import com.solrator.security.exceptions.EntrustBaseException;
import com.solrator.security.provider.Entrust;
import com.solrator.x509.X509Context;
import com.solrator.x509.extensions.CertificateIssuer;
import com.solrator.x509.extensions.EntrustVersInfo;
import com.solrator.x509.extensions.HoldInstructionCode;
import com.solrator.x509.extensions.InvalidityDate;
import com.solrator.x509.extensions.IssuingDistributionPoint;
import com.solrator.x509.extensions.KeyAttributes;
import com.solrator.x509.extensions.OldAuthorityKeyIdentifier;
import com.solrator.x509.extensions.OldBasicConstraints;
import com.solrator.x509.extensions.OldCRLDistributionPoints;
import com.solrator.x509.extensions.OldIssuingDistributionPoint;

import iaik.asn1.ASN;
import iaik.asn1.ASN1;
import iaik.asn1.ASN1Object;
import iaik.asn1.structures.Name;
import iaik.security.provider.IAIK;
import iaik.security.random.SHA1Random;
import iaik.security.random.SeedGenerator;
import iaik.x509.X509Extensions;

import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.X509Certificate;
import java.util.Date;

/**
 *
 *
 * The class is a general-purpose utilities class which provides methods for the
 * following common operations on byte and int arrays: 1. bit masking and
 * shifting 2. low- and high-byte selection 3. rotations 4. big- and
 * little-endian conversion 5. integer and byte array conversion 6. array
 * allocation,assignment,tests of equality, printing, slicing, and concatenation
 * 7. Base64 encoding and decoding
 *
 * In addition, helpers are provided for extracting the issuer and subject
 * of X.509 certificates.
 *
 */
public abstract class Util {

    /**
     * Created lazily and shared; after resetSecureRandom the next call creates a new instance.
     */
    private static SecureRandom secureRandomInstance = null;

    /**
     * Each character's index is its 6-bit value, and Base64Decode relies on indexOf to map a
     * character back to that value.
     */
    static final String pem_chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    public Util() {
    }

    public static SecureRandom secureRandom() {
        if (secureRandomInstance == null) {
            secureRandomInstance = new SHA1Random();
        }
        return secureRandomInstance;
    }

    public static void resetSecureRandom() {
        secureRandomInstance = null;
    }

    public static void initCiphers() {
        Entrust aentrustprovider = new Entrust();
        aentrustprovider.put("Signature.EntrustRawDSA",
                "com.solrator.security.provider.EntrustRawDSA");
        IAIK iaikprovider = new IAIK();
        // Entries are removed before the replacements are put, so these algorithm names map to the
        // com.solrator classes.
        iaikprovider.remove("Cipher.RSA");
        iaikprovider.remove("Signature.RawDSA");
        iaikprovider.remove("Signature.DSA");
        iaikprovider.put("Signature.DSA", "com.solrator.security.provider.EntrustDSA");
        iaikprovider.put("Cipher.RSA", "com.solrator.security.provider.RSA");

        // Position 1 is the most preferred, so these providers win over ones installed earlier. If
        // a provider of the same name is already installed, insertProviderAt leaves it as it is
        // and returns -1.
        Security.insertProviderAt( aentrustprovider, 1 );
        Security.insertProviderAt( iaikprovider, 2 );

        // setup custom extensions
        X509Extensions.register(CertificateIssuer.oid,
                certificateIssuerClass != null ? certificateIssuerClass
                : (certificateIssuerClass = classForName("com.solrator.x509.extensions.CertificateIssuer")));
        X509Extensions.register(HoldInstructionCode.oid,
                holdInstructionCodeClass != null ? holdInstructionCodeClass
                : (holdInstructionCodeClass = classForName("com.solrator.x509.extensions.HoldInstructionCode")));
        X509Extensions.register(InvalidityDate.oid,
                invalidityDateClass != null ? invalidityDateClass
                : (invalidityDateClass = classForName("com.solrator.x509.extensions.InvalidityDate")));
        X509Extensions.register(IssuingDistributionPoint.oid,
                issuingDistributionPointClass != null ? issuingDistributionPointClass
                : (issuingDistributionPointClass = classForName("com.solrator.x509.extensions.IssuingDistributionPoint")));

        X509Extensions.register(EntrustVersInfo.oid,
                entrustVersInfoClass != null ? entrustVersInfoClass
                : (entrustVersInfoClass = classForName("com.solrator.x509.extensions.EntrustVersInfo")));
        X509Extensions.register(KeyAttributes.oid,
                keyAttributesClass != null ? keyAttributesClass
                : (keyAttributesClass = classForName("com.solrator.x509.extensions.KeyAttributes")));
        X509Extensions.register(OldAuthorityKeyIdentifier.oid,
                oldAuthorityKeyIdentifierClass != null ? oldAuthorityKeyIdentifierClass
                : (oldAuthorityKeyIdentifierClass = classForName("com.solrator.x509.extensions.OldAuthorityKeyIdentifier")));
        X509Extensions.register(OldBasicConstraints.oid,
                oldBasicConstraintsClass != null ? oldBasicConstraintsClass
                : (oldBasicConstraintsClass = classForName("com.solrator.x509.extensions.OldBasicConstraints")));
        X509Extensions.register(OldCRLDistributionPoints.oid,
                oldCRLDistributionPointsClass != null ? oldCRLDistributionPointsClass
                : (oldCRLDistributionPointsClass = classForName("com.solrator.x509.extensions.OldCRLDistributionPoints")));
        X509Extensions.register(OldIssuingDistributionPoint.oid,
                oldIssuingDistributionPointClass != null ? oldIssuingDistributionPointClass
                : (oldIssuingDistributionPointClass = classForName("com.solrator.x509.extensions.OldIssuingDistributionPoint")));

        // The seed generator class is resolved like the extension classes and cached in the same
        // way.
        SeedGenerator.setDefault(entrustSeedGeneratorClass != null ? entrustSeedGeneratorClass
                : (entrustSeedGeneratorClass = classForName("com.solrator.security.provider.EntrustSeedGenerator")));

        new X509Context();
    }

    /**
     * byte0(int w) returns the highest-order octet of w.
     */
    public static final int byte0(int w) {
        // E.g. 0x12345678 gives 0x12; byte3 of the same value gives 0x78.
        return (w >>> 24) & 0xFF;
    }

    /**
     * byte1(int w) returns the second highest-order octet of w.
     */
    public static final int byte1(int w) {
        return (w >>> 16) & 0xFF;
    }

    /**
     * byte2(int w) returns the third highest-order octet of w.
     */
    public static final int byte2(int w) {
        return (w >>> 8) & 0xFF;
    }

    /**
     * byte3(int w) returns the lowest-order octet of w.
     */
    public static final int byte3(int w) {
        return w & 0xff;
    }

    /**
     * rotateLeft(int x, int bits) returns the value obtained by rotating x left
     * by bits bits.
     */
    public static final int rotateLeft(int x, int bits) {
        return (x << bits) | (x >>> (32 - bits));
    }

    /**
     * makeBigEndian(int x) reads x as a little-endian byte sequence, and
     * returns an integer whose big-endian byte sequence equals x's.
     */
    public static final int makeBigEndian(int x) {
        // Swaps the bytes inside each 16-bit half, then swaps the halves, e.g. 0x11223344 becomes
        // 0x22114433 and then 0x44332211.
        x = (x & ~0xff00ff) >>> 8 | (x & 0xff00ff) << 8;
        return x >>> 16 | x << 16;
    }

    /**
     * makeInt reads 4 bytes of array starting at resultStartIndex and returns
     * them as a single integer value. If array is longer than 4 bytes, the
     * pointer may be advanced to read successive values of result.
     */
    public static final int makeInt(byte[] array, int resultStartIndex) {
        // Big-endian read; needs resultStartIndex + 3 inside the array. E.g. 01 02 03 04 becomes
        // 0x01020304.
        return (array[resultStartIndex] & 0xFF) << 24
                | (array[resultStartIndex + 1] & 0xFF) << 16
                | (array[resultStartIndex + 2] & 0xFF) << 8
                | (array[resultStartIndex + 3] & 0xFF);
    }

    /**
     * Only the low 8 bits of each element are used, so this reverses iMakeArray(int).
     */
    public static final int makeInt(int[] array, int resultStartIndex) {
        return (array[resultStartIndex] & 0xFF) << 24
                | (array[resultStartIndex + 1] & 0xFF) << 16
                | (array[resultStartIndex + 2] & 0xFF) << 8
                | (array[resultStartIndex + 3] & 0xFF);
    }

    /**
     * Big-endian, the inverse of makeInt(byte[], 0).
     */
    public static final byte[] makeArray(int theWord) {
        byte[] answer = new byte[4];
        answer[0] = (byte) ((theWord >>> 24) & 0xFF);
        answer[1] = (byte) ((theWord >>> 16) & 0xFF);
        answer[2] = (byte) ((theWord >>> 8) & 0xFF);
        answer[3] = (byte) (theWord & 0xFF);
        return answer;
    }

    /**
     * Each element holds 0..255.
     */
    public static final int[] iMakeArray(int theWord) {
        int[] answer = new int[4];
        answer[0] = (int) ((theWord >>> 24) & 0xFF);
        answer[1] = (int) ((theWord >>> 16) & 0xFF);
        answer[2] = (int) ((theWord >>> 8) & 0xFF);
        answer[3] = (int) (theWord & 0xFF);
        return answer;
    }

    /**
     * 4 bytes per word in big-endian order; an empty input gives an empty array.
     */
    public static final byte[] makeArray(int theWords[]) {
        byte[] answer = new byte[theWords.length * 4];
        for (int j = 0; j < theWords.length; ++j) {
            answer[(j * 4)] = (byte) ((theWords[j] >>> 24) & 0xFF);
            answer[(j * 4) + 1] = (byte) ((theWords[j] >>> 16) & 0xFF);
            answer[(j * 4) + 2] = (byte) ((theWords[j] >>> 8) & 0xFF);
            answer[(j * 4) + 3] = (byte) (theWords[j] & 0xFF);
        }
        return answer;
    }

    public static final int[] iMakeArray(int theWords[]) {
        int[] answer = new int[theWords.length * 4];
        for (int j = 0; j < theWords.length; ++j) {
            answer[(j * 4)] = (int) ((theWords[j] >>> 24) & 0xFF);
            answer[(j * 4) + 1] = (int) ((theWords[j] >>> 16) & 0xFF);
            answer[(j * 4) + 2] = (int) ((theWords[j] >>> 8) & 0xFF);
            answer[(j * 4) + 3] = (int) (theWords[j] & 0xFF);
        }
        return answer;
    }

    /**
     * toInt eliminates the sign bit from the byte a, returning its value as an
     * integer instead of byte.
     */
    public static final int toInt(byte a) {
        // Maps -128..-1 to 128..255, e.g. (byte) 0xFF becomes 255.
        if (a < 0) {
            return a + 256;
        } else {
            return a;
        }
    }

    public static final int[] toInt(byte a[]) {
        int[] answer = new int[a.length];
        for (int i = 0; i < a.length; i++) {
            if (a[i] < 0) {
                answer[i] = a[i] + 256;
            } else {
                answer[i] = a[i];
            }
        }
        return answer;
    }

    /**
     * For any int the result equals a plain (byte) cast; only the low 8 bits remain, e.g. 200
     * becomes -56.
     */
    public static final byte toByte(int a) {
        if (a > 127) {
            return (byte) (a - 256);
        } else {
            return (byte) a;
        }
    }

    public static final byte[] toByte(int a[]) {
        byte[] answer = new byte[a.length];
        for (int i = 0; i < answer.length; i++) {
            if (a[i] > 127) {
                answer[i] = (byte) (a[i] - 256);
            } else {
                answer[i] = (byte) a[i];
            }
        }
        return answer;
    }

    /**
     * concatenate(byte[] a1, byte[] a2) returns a new array answer such that
     * answer contains all the bytes in a1 followed by all the bytes of a2.
     */
    public static final byte[] concatenate(byte[] a1, byte[] a2) {
        // An empty or null side returns the other argument itself, not a copy, and two nulls give
        // null.
        if (a1 == null || a1.length == 0) {
            return a2;
        }
        if (a2 == null || a2.length == 0) {
            return a1;
        }
        byte[] result = new byte[a1.length + a2.length];
        System.arraycopy(a1, 0, result, 0, a1.length);
        System.arraycopy(a2, 0, result, a1.length, a2.length);
        return result;
    }

    /**
     * fromString(String s) returns a new byte[] of size s.length, where the ith
     * element in answer is the low byte of character i of s (thus for ASCII
     * characters, fromString and toString are inverse calculations).
     */
    public static final byte[] fromString(String s) {
        char[] ca = s.toCharArray();
        byte[] ba = new byte[ca.length];
        for (int i = 0; i < ca.length; i++) {
            ba[i] = toByte(ca[i]);
        }
        return ba;
    }

    /**
     * areEqual tests the equality of two byte arrays.
     */
    public static final boolean areEqual(byte[] a1, byte[] a2) {
        // Compares length first; a null argument throws NullPointerException.
        if (a1.length != a2.length) {
            return false;
        }
        for (int i = 0; i < a1.length; i++) {
            if (a1[i] != a2[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * toString creates a String from the low octet of each Unicode character in
     * the provided array.
     */
    public static final String toString(byte[] a) {
        // Each byte becomes the char 0..255 with the same value, so fromString(toString(a))
        // returns a copy of a.
        StringBuffer result = new StringBuffer(a.length + 1);
        for (int i = 0; i < a.length; i++) {
            result.append((char) toInt(a[i]));
        }
        return result.toString();
    }

    /**
     * truncate(byte[] a, int length) removes an arbitrary number of rightmost
     * bytes from the a array.
     */
    public static final byte[] truncate(byte[] a, int length)
            throws IllegalArgumentException {
        byte[] result = new byte[length];
        // A length equal to a.length is allowed and gives a full copy.
        if (a.length < length) {
            throw new IllegalArgumentException(
                    "The length must be less than " + "the current array size.");
        }
        System.arraycopy(a, 0, result, 0, length);
        return result;
    }

    /**
     * tail(byte[] a, int bytesSlicedOff) removes an arbitrary number of
     * leftmost bytes from the a array.
     */
    public static final byte[] tail(byte[] a, int bytesSlicedOff)
            throws IllegalArgumentException {
        // bytesSlicedOff equal to a.length gives an empty array; larger values fail when the array
        // is allocated.
        byte[] result = new byte[a.length - bytesSlicedOff];
        System.arraycopy(a, bytesSlicedOff, result,
                0, a.length - bytesSlicedOff);
        return result;
    }

    /**
     * Returns the total encoded size of a TLV (header plus content), not just the content length.
     */
    public static int calculateASNLength(byte[] structure) {
        int numBytesInLength = 1;
        // skip the extra identifier bytes of a high-tag-number form
        if (((toInt(structure[0])) & 0x1f) == 0x1f) {
            do {
                numBytesInLength++;
            } while (toInt(structure[numBytesInLength - 1]) > 128);
        }

        // Short form when below 128: the byte is the content length, e.g. 04 05 ... gives 5 + 2 =
        // 7.
        int lengthValue = toInt(structure[numBytesInLength]);

        if (lengthValue < 128) {
            return lengthValue + numBytesInLength + 1;
        } else {
            // Long form: the low 7 bits count the length bytes that follow, read big-endian. E.g.
            // 30 82 01 0A gives 2 length bytes, 0x010A = 266, total 266 + 4 = 270.
            int numLengthBytes = lengthValue - 128;
            int multiplier;
            int sti = numBytesInLength + 1;
            int realLength = numLengthBytes + numBytesInLength + 1;
            int length = 0;
            for (int i = numLengthBytes - 1; i >= 0; i--) {
                multiplier = 1;
                for (int k = 0; k < i; k++) {
                    multiplier *= 256;
                }
                length += toInt(structure[sti++]) * multiplier;
            }
            return length + realLength;
        }
    }

    /**
     * Base64Encode returns a Base-64 Radix string representation of a byte
     * array.
     */
    public static final String Base64Encode(byte[] algorithmBytes) {
        // Each 3 input bytes become 4 characters; a remainder of 1 adds 2 characters plus "==", a
        // remainder of 2 adds 3 plus "=". E.g. 5 bytes give 8 characters; an empty array gives "".
        // No line breaks are inserted.
        int leftOvers = algorithmBytes.length % 3;
        int tripletCount = algorithmBytes.length / 3;
        // Only the initial buffer capacity; the output may be shorter.
        int expectedEncodedSize = (algorithmBytes.length * 4) / 3 + 6;
        int outputIndex = 0, inputIndex = 0;
        StringBuffer pbuf1 = new StringBuffer(expectedEncodedSize);
        for (int i = 0; i < tripletCount; i++) {
            pbuf1.append(pem_chars.charAt(toInt(algorithmBytes[inputIndex]) >>> 2));
            pbuf1.append(pem_chars.charAt(
                    (toInt(algorithmBytes[inputIndex]) & 0x03) << 4
                    | (toInt(algorithmBytes[inputIndex + 1]) >>> 4)));
            pbuf1.append(pem_chars.charAt(
                    (toInt(algorithmBytes[inputIndex + 1]) & 0x0F) << 2
                    | (toInt(algorithmBytes[inputIndex + 2]) >>> 6)));
            pbuf1.append(pem_chars.charAt(
                    toInt(algorithmBytes[inputIndex + 2]) & 0x3F));

            inputIndex += 3;
        }
        if (leftOvers != 0) {
            pbuf1.append(pem_chars.charAt(toInt(algorithmBytes[inputIndex]) >>> 2));
            int byte1 = (toInt(algorithmBytes[inputIndex]) & 0x03) << 4;
            if (leftOvers == 1) {
                pbuf1.append(pem_chars.charAt(byte1));
                pbuf1.append("==");
            } else {
                pbuf1.append(pem_chars.charAt(byte1
                        | (toInt(algorithmBytes[inputIndex + 1]) >>> 4)));
                int byte2 = (toInt(algorithmBytes[inputIndex + 1]) & 0x0F) << 2;
                pbuf1.append(pem_chars.charAt(byte2));
                pbuf1.append("=");
            }
        }
        return pbuf1.toString();
    }

    /**
     * Base64Decode decodes a Base-64 string into a byte array. Characters
     * outside the Base-64 alphabet are skipped.
     */
    public static final byte[] Base64Decode(String algorithm) throws EntrustBaseException {
        int outputIndex = 0;
        // At most one byte is written per input character after the first of each group, so
        // length*3/4 plus slack is enough; the result is cut to outputIndex.
        byte[] tempBytebuf = new byte[((algorithm.length() * 3) / 4) + 10];
        // The quartet position and sextets are kept in locals and start fresh on each call.
        // States 0-3 count the sextets read in the current group of four.
        int base64State = 0;
        int base64FirstSextet = 0;
        int base64SecondSextet = 0;

        for (int i = 0; i < algorithm.length(); i++) {
            char c = algorithm.charAt(i);
            switch (base64State) {
                case 0:
                    // Characters outside the alphabet, such as line breaks, are skipped in every
                    // state; a '=' in this state is skipped too.
                    int index1 = pem_chars.indexOf(c);
                    if (index1 != -1) {
                        base64FirstSextet = index1;
                        base64State++;
                    }
                    break;
                case 1:
                    // '=' cannot follow a single sextet, since one sextet holds only 6 bits and no
                    // whole byte.
                    if (c == '=') {
                        throw new EntrustBaseException("Base64 Padding Failure!");
                    }
                    index1 = pem_chars.indexOf(c);
                    if (index1 != -1) {
                        base64SecondSextet = index1;
                        // A byte is written as soon as its 8 bits are known: 6 bits from the first
                        // sextet and the top 2 from the second.
                        tempBytebuf[outputIndex++] = (byte) ((base64FirstSextet << 2)
                                | (base64SecondSextet >>> 4));
                        base64State++;
                    }
                    break;
                case 2:
                    // '=' in the third or fourth position ends the group early, so the bytes
                    // already written are the whole output for it.
                    if (c == '=') {
                        base64State = 0;
                        break;
                    }
                    index1 = pem_chars.indexOf(c);
                    if (index1 != -1) {
                        base64FirstSextet = index1;
                        tempBytebuf[outputIndex++] = (byte) ((base64SecondSextet << 4)
                                | (base64FirstSextet >>> 2));
                        base64State++;
                    }
                    break;
                case 3:
                    if (c == '=') {
                        base64State = 0;
                        break;
                    }
                    index1 = pem_chars.indexOf(c);
                    if (index1 != -1) {
                        base64SecondSextet = index1;
                        tempBytebuf[outputIndex++]
                                = (byte) ((base64FirstSextet << 6) | base64SecondSextet);
                        base64State = 0;
                    }
                    break;
            }
        }
        return truncate(tempBytebuf, outputIndex);
    }

    /**
     * stripTagAndLength takes a byte representation of an ASN1 object and
     * returns the contents (V part of the tag-length-value representation).
     */
    public static final byte[] stripTagAndLength(byte[] tlv) {
        int position = 0;
        if ((toInt(tlv[position]) & 0x1f) == 0x1f) {
            position++;
            while (toInt(tlv[position]) > 127) {
                position++;
            }
        }
        position++;
        // A long-form length byte 0x8n is followed by n length bytes, which are skipped too. E.g.
        // 04 82 01 00 ... puts the content at index 4.
        if (toInt(tlv[position]) > 127) {
            position = position + toInt(tlv[position]) - 128;
        }
        position++;

        // Everything after the header is returned; the length field is not compared with the bytes
        // that remain.
        byte[] returnArray = new byte[tlv.length - position];
        System.arraycopy(tlv, position, returnArray, 0, tlv.length - position);
        return returnArray;
    }

    /**
     * TBSCertificate holds an optional [0] version, then serialNumber, signature and issuer. The
     * issuer is therefore component 3 with a version and 2 without, and any parse failure returns
     * null.
     */
    public static Name getIssuer(X509Certificate certificate) {
        try {
            ASN1 cert = new ASN1(certificate.getTBSCertificate());
            // an explicit version field shifts the following components by one
            if (cert.getComponentAt(0).isA(ASN.CON_SPEC)) {
                return new Name(cert.getComponentAt(3));
            } else {
                return new Name(cert.getComponentAt(2));
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static Name getSubject(X509Certificate certificate) {
        try {
            return new Name(getASN1Subject(certificate));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Subject follows validity, so it is component 5 or 4; failures print a stack trace and return
     * null.
     */
    public static ASN1Object getASN1Subject(X509Certificate certificate) {
        try {
            ASN1 cert = new ASN1(certificate.getTBSCertificate());
            // an explicit version field shifts the following components by one
            if (cert.getComponentAt(0).isA(ASN.CON_SPEC)) {
                return cert.getComponentAt(5);
            } else {
                return cert.getComponentAt(4);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Returns the current time converted to GMT, formatted in the following
     * way: YYYYMMDDHHMMSSZ. The Z is appended to the back to denote GMT.
     * getGMT(true) uses a two-digit year instead.
     */
    public static String getGMT() {
        return getGMT(false);
    }

    public static String getGMT(boolean useTwoDigitYear) {
        // getTimezoneOffset is in minutes, UTC minus local (-120 at UTC+2), so adding it to local
        // time makes the local-field getters below read UTC.
        long timeZoneOffset = (new Date()).getTimezoneOffset() * 1000L * 60L;
        Date covertedTime = new Date();
        covertedTime.setTime(covertedTime.getTime() + timeZoneOffset);
        StringBuffer time = new StringBuffer(16);
        String charvalue = null;
        if (useTwoDigitYear) {
            charvalue
                    = (new Integer((covertedTime.getYear() > 99
                    ? covertedTime.getYear() - 100 : covertedTime.getYear()))).toString();
        } else {
            charvalue
                    = (new Integer(1900 + covertedTime.getYear())).toString();
        }
        time.append(charvalue);
        // getMonth is zero-based, so 1 is added; every one-digit field gets a leading '0', e.g.
        // month 3 becomes "03".
        charvalue = (new Integer(1 + covertedTime.getMonth())).toString();
        if (charvalue.length() == 1) {
            time.append('0');
        }
        time.append(charvalue);
        charvalue = (new Integer(covertedTime.getDate())).toString();
        if (charvalue.length() == 1) {
            time.append('0');
        }
        time.append(charvalue);
        charvalue = (new Integer(covertedTime.getHours())).toString();
        if (charvalue.length() == 1) {
            time.append('0');
        }
        time.append(charvalue);
        charvalue = (new Integer(covertedTime.getMinutes())).toString();
        if (charvalue.length() == 1) {
            time.append('0');
        }
        time.append(charvalue);
        charvalue = (new Integer(covertedTime.getSeconds())).toString();
        if (charvalue.length() == 1) {
            time.append('0');
        }
        time.append(charvalue);
        time.append('Z');
        return time.toString();
    }

    /**
     * Format is the Base64 of the issuer Name's DER encoding, a comma, then the decimal serial
     * number. Any failure gives null, including a null issuer.
     */
    public static String getHistoryName(X509Certificate certificate) {
        try {
            Name issuer = getIssuer(certificate);
            String historyName = Util.Base64Encode((new ASN1(issuer.toASN1Object())).toByteArray());
            return (historyName).concat(",").concat(certificate.getSerialNumber().toString());
        } catch (Exception e) {
            return null;
        }
    }

    public static int calculateCRC(byte[] packet, int packetOffset, int packetSize) {
        int CRC_POLY = 0x8404;

        int result = CRC_POLY;
        for (int offset = packetOffset; offset < packetOffset + packetSize; offset++) {
            byte b = packet[offset];
            result ^= (b & 0xFF);
            for (int i = 0; i < 8; i++) {
                result = (result >> 1) ^ (((result & 0x0001) != 0) ? CRC_POLY : 0);
            }
        }
        return result;
    }

    /**
     *
     *
     * This method converts the contents of a byte array into a set of ASCII
     * characters for each nibble. (hex encoding) Every byte is encoded using the
     * High-order nibble first, then low-nibble of the byte.
     *
     * @return The ascii hex equivalent of the buffer.
     */
    public static String toHexString(byte[] buffer) {
        int nibbles[] = new int[2];
        StringBuffer hexString = new StringBuffer(buffer.length * 2 + 1);
        for (int i = 0; i < buffer.length; i++) {
            // The & promotes to int before the shift, so the sign bit cannot leak into the high
            // nibble, e.g. -1 gives "FF".
            nibbles[0] = (int) (buffer[i] & 0xf0) >> 4;
            nibbles[1] = ((int) buffer[i]) & 0x0F;
            Character characterEncoding;
            for (int j = 0; j < 2; j++) {
                characterEncoding = new Character(nibbles[j] > 9
                        ? (char) ('A' + nibbles[j] - 10)
                        : // 10 since letters start at 10
                        (char) ('0' + nibbles[j]));
                hexString.append(characterEncoding);
            }
        }
        return hexString.toString();
    }

    public static byte[] fromHexString(String text) {
        String str;
        int c;
        // An odd length drops the last character. Upper- and lowercase hex are both accepted, and
        // a non-hex pair throws NumberFormatException.
        byte[] encoding = new byte[text.length() / 2];
        for (int i = 0; i < encoding.length; i++) {
            try {
                str = text.substring(i * 2, i * 2 + 2);
            } catch (Exception ex) {
                //incomplete last byte.
                str = "00";
            }
            c = Integer.parseInt(str, 16);
            encoding[i] = Util.toByte(c);
        }
        return encoding;
    }

    /**
     * This routine validates a password based on the data passed.
     *
     * The following rules are used to validate the password:
     *
     * 1. First, the password's length must be at least 8 and at most 64.
     *
     * 2. Second, the passwords characters must be alpha-numeric or mixed-case.
     *
     * 3. Third, no character in the first half may occur more than half the
     * length times from its position onwards.
     */
    public static void validatePassword(String password) throws EntrustBaseException {
        boolean lower = false;
        boolean upperOrNum = false;
        int minPasswordLength = 8;
        int maxPasswordLength = 64;
        String errorMessage = null;
        int length = password.length();
        int halfLength = length / 2;
        char[] tempCharArray = password.toCharArray();
        // The length checks come before the character checks, so a short password always gets the
        // length message.
        if (length < minPasswordLength) {
            throw new EntrustBaseException("Password too short, password"
                    + " must be at least " + minPasswordLength
                    + " characters long.");
        }
        if (length > maxPasswordLength) {
            throw new EntrustBaseException("Password too long, password" +
                    " must be no more than " + maxPasswordLength
                    + " characters long.");
        }

        // Needs at least one lowercase letter and at least one uppercase letter or digit, so
        // "A1B2C3D4" is rejected and "abcd1234" passes.
        for (int i = 0; i < length; i++) {
            if (Character.isLowerCase(tempCharArray[i])) {
                lower = true;
            } else if (Character.isUpperCase(tempCharArray[i])
                    || Character.isDigit(tempCharArray[i])) {
                upperOrNum = true;
            }
            if (lower && upperOrNum) {
                // Ends the scan once both kinds have been seen.
                i = length;
            }
        }
        if (lower && upperOrNum) {
            // For each position in the first half, the occurrences of that character from there to
            // the end are counted. With length 8 (halfLength 4), "aaaaaB1x" is rejected at 5 and
            // "aaaaB1xy" passes at 4.
            for (int i = 0; i < halfLength; i++) {
                int sameCharCount = 0;
                for (int j = i; j < length; j++) {
                    if (tempCharArray[i] == tempCharArray[j]) {
                        sameCharCount++;
                    }
                }
                if (sameCharCount > halfLength) {
                    throw new EntrustBaseException("Password contains too"
                            + " many similar characters.");
                }
            }
        } else {
            throw new EntrustBaseException("Password must be either"
                    + " mixed-case or alpha-numeric.");
        }
    }

    /**
     * Turns the checked ClassNotFoundException into an Error, so a missing class aborts
     * initCiphers and is not caught by catch (Exception).
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Resolved on the first initCiphers call and reused on later calls.
     */
    private static Class certificateIssuerClass;
    private static Class holdInstructionCodeClass;
    private static Class invalidityDateClass;
    private static Class issuingDistributionPointClass;
    private static Class entrustVersInfoClass;
    private static Class keyAttributesClass;
    private static Class oldAuthorityKeyIdentifierClass;
    private static Class oldBasicConstraintsClass;
    private static Class oldCRLDistributionPointsClass;
    private static Class oldIssuingDistributionPointClass;
    private static Class entrustSeedGeneratorClass;

}
