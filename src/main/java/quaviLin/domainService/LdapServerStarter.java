package quaviLin.domainService;

import java.io.File;
import java.io.InputStream;

import org.apache.directory.api.ldap.model.entry.DefaultEntry;
import org.apache.directory.api.ldap.model.entry.DefaultModification;
import org.apache.directory.api.ldap.model.entry.ModificationOperation;
import org.apache.directory.api.ldap.model.ldif.LdifEntry;
import org.apache.directory.api.ldap.model.ldif.LdifReader;
import org.apache.directory.api.ldap.model.name.Dn;
import org.apache.directory.api.util.FileUtils;
import org.apache.directory.server.core.api.CoreSession;
import org.apache.directory.server.core.api.DirectoryService;
import org.apache.directory.server.core.api.partition.Partition;
import org.apache.directory.server.core.factory.DefaultDirectoryServiceFactory;
import org.apache.directory.server.ldap.LdapServer;
import org.apache.directory.server.protocol.shared.transport.TcpTransport;

import cyreLia.configuration.PropertiesManager;

/**
 * Starts the directory (an embedded ApacheDS) on this machine at the domainService.LDAP
 * host and port, with a partition for domainService.LDAP.domainName. Every start begins
 * empty: the schema (directory/schema.ldif) and the base entry (directory/base.ldif) are
 * loaded from the class path. The administrator is uid=admin,ou=system, with the password that
 * the settings give the directory manager (domainService.LDAP.dirManCredentials, "secret").
 */
public class LdapServerStarter {

	public LdapServerStarter(String host, int port, String domainName, String adminPassword) throws Exception {
		// one working directory per process and port: the factory empties the one it is given,
		// so a second server on this machine does not take or remove the files of the first
		DefaultDirectoryServiceFactory factory = new DefaultDirectoryServiceFactory();
		factory.init("ponder-" + port + "-" + ProcessHandle.current().pid());
		final DirectoryService service = factory.getDirectoryService();
		// the working directory (in java.io.tmpdir) goes when the JVM ends
		Runtime.getRuntime().addShutdownHook(new Thread() {
			public void run() {
				try {
					service.shutdown();
					FileUtils.deleteDirectory(service.getInstanceLayout().getInstanceDirectory());
				} catch (Exception e) {
					System.err.println("The directory's working files were not removed: " + e);
				}
			}
		});

		Partition partition = factory.getPartitionFactory().createPartition(
			service.getSchemaManager(), service.getDnFactory(), "ponder", domainName, 1000,
			new File(service.getInstanceLayout().getPartitionsDirectory(), "ponder"));
		service.addPartition(partition);

		load(service, "directory/schema.ldif");
		load(service, "directory/base.ldif");
		// with no password set, clients bind anonymously and the administrator keeps the default
		if (!adminPassword.equals(""))
			service.getAdminSession().modify(new Dn("uid=admin,ou=system"),
				new DefaultModification(ModificationOperation.REPLACE_ATTRIBUTE, "userPassword", adminPassword));

		LdapServer ldapServer = new LdapServer();
		ldapServer.setTransports(new TcpTransport(host, port));
		ldapServer.setDirectoryService(service);
		try {
			ldapServer.start();
		} catch (Exception e) {
			// the port is taken: the directory that was begun ends, so the program ends too
			ldapServer.stop();
			service.shutdown();
			throw e;
		}
		System.err.println("The directory is up and running at ldap://" + host + ":" + port + "/" + domainName);
	}

	// Applies the entries (added) and changes (modified) of an LDIF file on the class path.
	private void load(DirectoryService service, String resource) throws Exception {
		CoreSession session = service.getAdminSession();
		InputStream in = ClassLoader.getSystemResourceAsStream(resource);
		LdifReader reader = new LdifReader(in);
		try {
			for (LdifEntry ldif : reader) {
				if (ldif.isChangeModify()) {
					session.modify(ldif.getDn(), ldif.getModifications());
				} else {
					session.add(new DefaultEntry(service.getSchemaManager(), ldif.getEntry()));
				}
			}
		} finally {
			reader.close();
		}
	}

	public static void main(String[] args) throws Exception {
		PropertiesManager propertiesManager = new PropertiesManager();
		new LdapServerStarter(propertiesManager.getProperty("domainService.LDAP.hostName"),
			Integer.parseInt(propertiesManager.getProperty("domainService.LDAP.port")),
			propertiesManager.getProperty("domainService.LDAP.domainName"),
			propertiesManager.getProperty("domainService.LDAP.dirManCredentials"));
	}
}
