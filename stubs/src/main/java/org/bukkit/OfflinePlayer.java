// Stand-in for the Bukkit 1.12 API: only the members that LevelingTools and XMaterial call.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {

    String getName();

    UUID getUniqueId();
}
