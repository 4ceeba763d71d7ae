/*
 * Declares marker annotations for describing a configuration view: the outer annotation tags a
 * type, and each nested annotation tags a method with the config path it reads and the kind of
 * value expected there. All are kept at runtime, so reflection can read them.
 */
package cz.garsalix.utils.config.view.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ConfigView {

	@Retention(RetentionPolicy.RUNTIME)
	@Target({ElementType.METHOD})
	public @interface String {

		// Fully qualified because the nested String annotation shadows java.lang.String inside
		// ConfigView; the same holds for every path element below.
		java.lang.String path();

	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target({ElementType.METHOD})
	public @interface StringList {

		java.lang.String path();

	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target({ElementType.METHOD})
	public @interface Boolean {

		java.lang.String path();

	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target({ElementType.METHOD})
	public @interface Integer {

		java.lang.String path();

	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target({ElementType.METHOD})
	public @interface Long {

		java.lang.String path();

	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target({ElementType.METHOD})
	public @interface Double {

		java.lang.String path();

	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target({ElementType.METHOD})
	public @interface Duration {

		java.lang.String path();

	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target({ElementType.METHOD})
	@Deprecated
	public @interface Configuration {

		java.lang.String path();

	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target({ElementType.METHOD})
	public @interface View {

		java.lang.String path();

	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target({ElementType.METHOD})
	public @interface ViewList {

		java.lang.String path();

	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target({ElementType.METHOD})
	public @interface TypesafeConfig {

		java.lang.String path();

	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target({ElementType.METHOD})
	public @interface Map {

		java.lang.String path();

	}

	@Retention(RetentionPolicy.RUNTIME)
	@Target({ElementType.METHOD})
	public @interface Bytes {

		java.lang.String path();

	}

}
