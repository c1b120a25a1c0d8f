// Stand-in for TokenEnchant's custom enchantment handler: its name.
package com.vk2gpz.tokenenchant.api;

public interface CEHandler {

    String getName();
}
