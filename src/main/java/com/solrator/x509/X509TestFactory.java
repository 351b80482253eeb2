/*
 * Wraps the library's class factory, passing registration and cached creation through to it and
 * listing the keys registered for an interface.
 */
package com.solrator.x509;

import iaik.utils.Factory;

import java.util.Enumeration;
import java.util.Hashtable;

final class X509TestFactory extends iaik.utils.Factory
{
    protected X509TestFactory
    ()
    {
	super();
    }
    
    
    /**
     * Creates a fresh instance through the public no-argument constructor, bypassing the parent's
     * cache.
     */
    protected Object create( Class interf )
	throws InstantiationException, IllegalAccessException {
	
	return (interf.newInstance());
    }

	protected Object create(Class interf, Object construParams,  
							boolean cached) throws InstantiationException {
		
		return (super.create(interf, construParams, cached));
	}

	protected void register( Class implementation,  Object key, Class interf )
	{
		super.register(implementation, key,  interf);
	}


    protected Enumeration keys(Class interf) {
	// The parent's static table maps each interface to its own table of implementations; an
	// unknown interface yields null rather than an empty enumeration.
	Hashtable hashTable = (Hashtable) Factory.interfaces.get(interf);
	
	if (hashTable == null) {
	    return (null);
	}

	return (hashTable.keys());
    }

}
