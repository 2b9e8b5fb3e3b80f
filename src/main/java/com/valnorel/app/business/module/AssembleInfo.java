/*
 * Serializable section pairing a key and a name with a list of items of type T, which starts
 * empty.
 */
package com.valnorel.app.business.module;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AssembleInfo<T> implements Serializable
{
  public AssembleInfo$AssemblePart key;
  public String name;
  public List<T> data = new ArrayList();
}
