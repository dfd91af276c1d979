/*
 * Wraps one YAML file on disk. The constructor builds the path from a directory and a base name
 * with ".yml" appended, then loads the contents into memory. The set methods change only that
 * in-memory copy, and save writes it back, so changes are lost unless save follows the sets. Each
 * two-argument getter returns the stored value when the key is set and otherwise the fallback it
 * was given. The one-argument getters defer to the underlying configuration's own defaults.
 */
package me.brarefen.AntiEnderman;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigHandler
{
  private File file;
  private FileConfiguration conf;
 
  public ConfigHandler(String nameFile, String dir, AntiEnderman instance)
  {
    // The path is relative to dir, so a name "config" in directory d resolves to d/config.yml.
    this.file = new File(dir, nameFile + ".yml");
    this.conf = YamlConfiguration.loadConfiguration(this.file);
  }
  
  public void set(String property, String value)
  {
    this.conf.set(property, value);
  }
  
  public void set(String property, boolean value)
  {
    this.conf.set(property, value);
  }
  
  public void set(String property, int value)
  {
    this.conf.set(property, value);
  }
  
  public void set(String property, long value)
  {
    this.conf.set(property, value);
  }
  
  public void set(String property, double value)
  {
    this.conf.set(property, value);
  }
  
  public void set(String property, List<?> value)
  {
    this.conf.set(property, value);
  }
  
  public String getString(String property)
  {
    return this.conf.getString(property);
  }
  
  /**
   * The parameter doubles as the fallback and is overwritten only when isSet reports the key, so
   * getString("a.b", "x") yields "x" when a.b is absent.
   */
  public String getString(String property, String value)
  {
    if (isSet(property)) {
      value = this.conf.getString(property);
    }
    return value;
  }
  
  public boolean getBoolean(String property)
  {
    return this.conf.getBoolean(property);
  }
  
  public boolean getBoolean(String property, boolean value)
  {
    if (isSet(property)) {
      value = this.conf.getBoolean(property);
    }
    return value;
  }

  public double getDouble(String property)
  {
    return this.conf.getDouble(property);
  }
  
  public double getDouble(String property, double value)
  {
    if (isSet(property)) {
      value = this.conf.getDouble(property);
    }
    return value;
  }

  public long getLong(String property)
  {
    return this.conf.getLong(property);
  }

  public long getLong(String property, long value)
  {
    if (isSet(property)) {
      value = this.conf.getLong(property);
    }
    return value;
  }
  
  public List<?> getList(String property)
  {
    return this.conf.getList(property);
  }

  public List<?> getList(String property, List<?> value)
  {
    if (isSet(property)) {
      value = this.conf.getList(property);
    }
    return value;
  }
  
  public int getInt(String property)
  {
    return this.conf.getInt(property);
  }
  
  public int getInt(String property, int value)
  {
    if (isSet(property)) {
      value = this.conf.getInt(property);
    }
    return value;
  }
  
  public Object get(String property)
  {
	return this.conf.get(property);  
  }
  
  public Object getObject(String property, Object value)
  {
    if (isSet(property)) {
      value = this.conf.get(property);
    }
    return value;
  }
  
  /**
   * Delegates to the configuration's own isSet, which every defaulting getter in this class relies
   * on to choose between the stored value and the fallback.
   */
  public boolean isSet(String property)
  {
    if (this.conf.isSet(property)) {
      return true;
    }
    return false;
  }
  
  /**
   * Checks the file on disk, not whether the in-memory configuration has been saved since loading.
   */
  public boolean exists()
  {
    if (this.file.exists()) {
      return true;
    }
    return false;
  }
  
  /**
   * Returns true after a successful write. An IOException is dropped and shows up only as a false
   * result.
   */
  public boolean save()
  {
    try
    {
      this.conf.save(this.file);
      return true;
    }
    catch (IOException e) {}
    return false;
  }
}
