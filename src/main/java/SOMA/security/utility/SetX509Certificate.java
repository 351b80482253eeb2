package SOMA.security.utility;

import java.security.cert.X509Certificate;

//------------------------------------------------
//              SetX509Certificate
//------------------------------------------------


  //=======================================================
  // SubjectDN unico per X509Certificate, nessun elemento
  // contiene X509Certificate con lo stesso subjectDN
  //=======================================================
  // Se nel costruire una lista di certificati se ne riscontra uno che „
  // giš presente nella lista, viene sostituito dall'ultimo.
  class SetX509Certificate{
    /**
     * A node with cert null is the empty set. Entries are keyed by subject DN, and put keeps at
     * most one certificate per DN.
     */
    X509Certificate cert;
    SetX509Certificate next;

    public SetX509Certificate(){
      cert = null;
      next = null;
    }

    public SetX509Certificate( X509Certificate cert ){
      this.cert = cert;
      next = null;
    }

    public SetX509Certificate( X509Certificate cert, SetX509Certificate next ){
      this.cert = cert;
      this.next = next;
    }


    /** Restituisce un nuovo SetX509Certificate senza le parti con chiave subjectDN.
     **/
    public SetX509Certificate delete( String subjectDN ){
      // Returns null when subjectDN is absent. Otherwise it builds a new set of the remaining
      // certificates and leaves this one unchanged.
      if ( in( subjectDN ) ){
        SetX509Certificate retSetX509 = new SetX509Certificate();
        X509Certificate cert;

        SetX509Certificate tmpsx509 = this;

        while( tmpsx509 != null && !tmpsx509.empty() ){
          cert = tmpsx509.head();
          tmpsx509 = tmpsx509.tail();

          if( !cert.getSubjectDN().getName().equals( subjectDN ) ) retSetX509.put( cert );
        }
        return retSetX509;
      }
      return null;
    }


    /** SetX509Certificate vuoto ?
     **/
    public boolean empty(){
      return cert == null;
    }


    /** Restituisce un X509Certificate se subjectDN esiste.
     **/
    public X509Certificate get( String subjectDN ){
      if( cert == null ) return null;
      if( cert.getSubjectDN().getName().equals( subjectDN ) ) return cert;
      if( next == null ) return null;
      else return next.get( subjectDN );
    }


    /** Restituisce la testa del SetX509Certificate.
     **/
    public X509Certificate head(){
      if( cert == null ) return null;
      return cert;
    }


    /** SubjectDN „ un parametro di tests.
     **/
    public boolean in( String subjectDN ){
      if( cert == null ) return false;
      if( cert.getSubjectDN().getName().equals( subjectDN ) ) return true;
      if( next == null ) return false;
      return next.in( subjectDN );
    }


    /** X509Certificate esiste in SetX509Certificate.
     **/
    public boolean in( X509Certificate cert ){
      if( this.cert == null ) return false;
      // Membership compares subject DNs only, not the whole certificate.
      if( this.cert.getSubjectDN().equals( cert.getSubjectDN() ) ) return true;
      if( next == null ) return false;
      return next.in( cert );
    }


    public void println(){
      if( cert != null ) System.out.println( new StringBuffer("<SetX509Certificate;#").append( this ).append(">").append( cert.toString() ).toString() );
    }


    /** Restituisce tutte le parti tranne la prima.
     **/
    public SetX509Certificate tail(){
      // Returns null, not an empty set, for an empty or single-element set, so callers iterate
      // until null.
      if( cert == null || next == null ) return null;
      return next;
    }

    /** Aggiunge con eliminazione delle parti con lo stesso subjectDN.
     **/
    public void put( X509Certificate cert ){
      // Fills an empty head or overwrites a certificate with the same subject DN, so the last one
      // put wins. Otherwise it appends at the end.
      if( this.cert == null || this.cert.getSubjectDN().equals( cert.getSubjectDN() ) ) this.cert = cert;
      else{
        if( next == null ) next = new SetX509Certificate( cert );
        else next.put( cert );
      }
    }


  }
