// Stand-in for the old Bukkit API's EntityListener, which AntiEndermanEntityListener extends.
package org.bukkit.event.entity;

public class EntityListener {
}
