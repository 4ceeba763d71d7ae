package cz.garsalix.utils.config.view;

import com.typesafe.config.Config;

/**
 * Provides access to wrapped config
 */
public interface RawConfigAware {

	/**
	 * Must stay equal to the name of getRawConfig below.
	 */
	String GET_RAW_CONFIG_METHOD_NAME = "getRawConfig";

	/**
	 * Returns wrapped typesafe config
	 * @return config
	 */
	Config getRawConfig();

}
