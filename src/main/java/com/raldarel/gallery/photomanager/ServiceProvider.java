/*
 * Returns a ProvidedService for a given class, with an overload that also passes ServiceExtras.
 */
package com.raldarel.gallery.photomanager;

public abstract interface ServiceProvider
{
  public abstract ProvidedService getService(Class paramClass);
  
  public abstract ProvidedService getServiceWithParams(Class paramClass, ServiceExtras extras);
}
