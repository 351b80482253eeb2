/*
 * Update policy that asks for a refresh only when the stored CRLs have run out, reading them from
 * the infrastructure's certificate list.
 */
package SOMA.security.infrastructure.updatePolicy;

import SOMA.security.infrastructure.Infrastructure;

import iaik.pkcs.PKCS7CertList;
import iaik.x509.X509CRL;

import java.io.PrintStream;
import java.util.Calendar;
import java.util.Date;

/*
 * Collegamento a PKI basata su CRL
 */

public class UpdatePolicyCRL extends UpdatePolicy{

  protected Infrastructure infrastructure;
  public PrintStream out;

  public UpdatePolicyCRL(Infrastructure infrastructure){
      this( new String("Update Policy CRL LifeTime"), infrastructure, System.out );
  }

  public UpdatePolicyCRL(String policy, Infrastructure infrastructure){
      this( new String(policy), infrastructure, System.out );
  }

  public UpdatePolicyCRL(String policy, Infrastructure infrastructure, PrintStream out ){
    super( new String( policy ) );
    this.infrastructure = infrastructure;
    this.out = out;
  }

  /**
   * Takes the latest nextUpdate among all CRLs and returns true if there are none or that date is
   * before now; e.g. nextUpdate values 10:00 and 12:00 checked at 11:00 give 12:00, not yet past,
   * so false. Any exception, such as a list that is not a PKCS7CertList, is logged and also yields
   * true.
   */
  public boolean update(){
    try{
      X509CRL[] crl = ((PKCS7CertList)infrastructure.getCertificateCRLList()).getCRLList();
      Date dLifeTime = null;

      // ricerca della data massima di scandeza
      if( crl != null ){
        for( int i = 0; i < crl.length; i++ ){
          if( i == 0 ) dLifeTime = crl[i].getNextUpdate();
          else if( dLifeTime.compareTo( crl[i].getNextUpdate() ) < 0 )
            dLifeTime = crl[i].getNextUpdate();
        }
      }

      Calendar cal = Calendar.getInstance();

      // Verifica: se č scaduta provvedo all'update della crl
      return ( dLifeTime == null || dLifeTime.compareTo( cal.getTime() ) < 0 );
    }catch( Exception e ){ out.println( " Errore durante la valutazione delle date." ); }
    return true;
  }
}
