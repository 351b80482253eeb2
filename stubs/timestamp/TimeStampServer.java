// Stand-in for the time-stamp service that com.solrator.util.EntrustManagerTransport talks to: a
// TCP server on this machine that answers each request (its length in 4 bytes, then the request)
// with a signed time-stamp token in the layout that com.solrator.asn1.structures.TimeStampToken
// reads, for the policy iaik.asn1.ObjectID.eTSAv1. The token is signed with SHA-1 and RSA by the
// service's key, its certificate chain carried in the token.
package timestamp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.util.Date;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERGeneralizedTime;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public class TimeStampServer implements Runnable {

  private static final ASN1ObjectIdentifier policy = new ASN1ObjectIdentifier(iaik.asn1.ObjectID.eTSAv1.getID());

  private final ServerSocket server;
  private final PrivateKey key;
  private final X509Certificate[] chain;
  private long serial;

  /** serves on the port of this machine (0: a free one) until closed */
  public TimeStampServer(int port, PrivateKey key, X509Certificate[] chain) throws IOException {
    server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    this.key = key;
    this.chain = chain;
    Thread thread = new Thread(this, "time-stamp server");
    thread.setDaemon(true);
    thread.start();
  }

  public int getPort() {
    return server.getLocalPort();
  }

  public void close() throws IOException {
    server.close();
  }

  public void run() {
    while (!server.isClosed()) {
      try (Socket socket = server.accept()) {
        DataInputStream in = new DataInputStream(socket.getInputStream());
        byte[] request = new byte[in.readInt()];
        in.readFully(request);
        byte[] token = answer(request);
        DataOutputStream out = new DataOutputStream(socket.getOutputStream());
        out.writeInt(token.length);
        out.write(token);
        out.flush();
      } catch (Exception e) {
        if (!server.isClosed()) System.err.println("time-stamp server: " + e);
      }
    }
  }

  /** request: SEQUENCE { [1] policy, [2] requester GeneralName, SEQUENCE {}, MessageImprint } */
  synchronized byte[] answer(byte[] request) throws Exception {
    ASN1Sequence req = ASN1Sequence.getInstance(request);
    if (!policy.equals(ASN1TaggedObject.getInstance(req.getObjectAt(0)).getBaseObject())) {
      throw new IOException("unknown time-stamp policy");
    }
    X509Certificate signer = chain[0];
    ASN1EncodableVector content = new ASN1EncodableVector();
    content.add(new DERSequence(policy));
    content.add(ASN1TaggedObject.getInstance(req.getObjectAt(1)).getBaseObject());
    content.add(new ASN1Integer(++serial));
    content.add(new AlgorithmIdentifier(PKCSObjectIdentifiers.sha1WithRSAEncryption, DERNull.INSTANCE));
    ASN1EncodableVector signerId = new ASN1EncodableVector();
    signerId.add(new DERTaggedObject(true, 4, ASN1Primitive.fromByteArray(signer.getIssuerX500Principal().getEncoded())));
    signerId.add(new ASN1Integer(signer.getSerialNumber()));
    content.add(new DERSequence(signerId));
    ASN1EncodableVector certificates = new ASN1EncodableVector();
    for (int i = 0; i < chain.length; i++) certificates.add(ASN1Primitive.fromByteArray(chain[i].getEncoded()));
    content.add(new DERSequence(certificates));
    content.add(new DERGeneralizedTime(new Date()));
    content.add(new ASN1Integer(new BigInteger(64, new SecureRandom())));
    content.add(req.getObjectAt(3));
    DERSequence tbs = new DERSequence(content);
    Signature signature = Signature.getInstance("SHA1withRSA", "SunRsaSign");
    signature.initSign(key);
    signature.update(tbs.getEncoded(ASN1Encoding.DER));
    return new DERSequence(new org.bouncycastle.asn1.ASN1Encodable[] {tbs, new DERBitString(signature.sign())})
        .getEncoded(ASN1Encoding.DER);
  }
}
