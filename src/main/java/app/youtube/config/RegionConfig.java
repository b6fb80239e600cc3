/*
 * Holds a region string copied from AppConfig.region when each instance is constructed.
 */
package app.youtube.config;

import app.music.AppConfig;

public final class RegionConfig {
    public String region = AppConfig.region;

}
