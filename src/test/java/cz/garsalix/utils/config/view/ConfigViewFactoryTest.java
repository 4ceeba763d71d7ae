/*
 * Tests ConfigViewFactory against one parsed config string through a single view interface. The
 * cases cover scalar getters, nested and listed views, raw and map access, and both failure paths.
 */
package cz.garsalix.utils.config.view;

import static org.junit.Assert.*;

import com.typesafe.config.Config;
import com.typesafe.config.ConfigException;
import com.typesafe.config.ConfigFactory;
import cz.garsalix.utils.config.view.annotation.ConfigView;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class ConfigViewFactoryTest {

	/**
	 * Root refers to itself for db and items, so a single interface describes both the top level
	 * and the sub-objects.
	 */
	@ConfigView
	interface Root extends RawConfigAware {
		@ConfigView.String(path = "s") String s();
		@ConfigView.StringList(path = "list") List<String> list();
		@ConfigView.Boolean(path = "b") boolean b();
		@ConfigView.Integer(path = "i") int i();
		@ConfigView.Long(path = "i") long l();
		@ConfigView.Double(path = "d") double d();
		@ConfigView.Duration(path = "t") Duration t();
		@ConfigView.Bytes(path = "size") long size();
		@ConfigView.View(path = "db") Root db();
		@ConfigView.Configuration(path = "db") Root old();
		@ConfigView.ViewList(path = "items") List<Root> items();
		@ConfigView.TypesafeConfig(path = "db") Config config();
		@ConfigView.Map(path = "db") Map<String, Object> map();
	}

	/**
	 * JUnit 4 makes a new test instance per test, so each test gets a fresh proxy.
	 */
	Root root = ConfigViewFactory.create(Root.class, ConfigFactory.parseString(
			"s=a,list=[a,b],b=true,i=7,d=1.5,t=2s,size=512K,db{s=x},items=[{s=p},{s=q}]"));

	@Test
	public void readsScalars() {
		assertEquals("a", root.s());
		assertEquals("[a, b]", root.list().toString());
		assertTrue(root.b());
		assertEquals(7, root.i());
		// l() reads the same path "i" as i(), but through getLong.
		assertEquals(7, root.l());
		assertEquals(1.5, root.d(), 0);
		assertEquals(Duration.ofSeconds(2), root.t());
		// "512K" is parsed as 512 × 1024 = 524288 bytes.
		assertEquals(524288, root.size());
	}

	@Test
	public void readsViews() {
		assertEquals("x", root.old().s());
		// The db() view and config() both wrap the config at path "db", so the raw configs are
		// equal.
		assertEquals(root.config(), root.db().getRawConfig());
		assertEquals("q", root.items().get(1).s());
	}

	@Test
	public void readsConfigAndMap() {
		assertEquals("x", root.config().getString("s"));
		assertEquals("x", root.map().get("s"));
	}

	@Test
	public void failsAsDocumented() {
		// RawConfigAware has no @ConfigView, so create throws before the null config is ever used.
		assertThrows(IllegalArgumentException.class, () -> ConfigViewFactory.create(RawConfigAware.class, null));
		// The db sub-object holds only "s", so reading "b" raises ConfigException.Missing.
		assertThrows(ConfigException.Missing.class, root.db()::b);
	}

}
