// Stand-in for the Bukkit 1.12 API: only the members that LevelingTools and XMaterial call.
package org.bukkit.configuration;

import java.util.Set;

public interface ConfigurationSection {

    /** The stand-in gives the section's direct children whatever deep says. */
    Set<String> getKeys(boolean deep);
}
