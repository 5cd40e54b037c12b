package com.raldarel.gallery.photomanager;

/** View-model factory that builds a model through its public no-argument constructor. */
public class BaseViewModelFactory {
    /** The creation-extras key under which the Application is kept. */
    public static final String APPLICATION_KEY = "androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.DefaultKey";

    public ViewModelBase create3(Class cls) {
        try {
            // A class without a usable no-argument constructor fails here, wrapped in a
            // RuntimeException, including any ApplicationViewModel subclass whose only constructor
            // takes an Application.
            return (ViewModelBase) cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + cls, e);
        }
    }

    public ViewModelBase create2(Class cls, ViewModelCreationExtras extras) {
        // The extras are not read, so the result is the same as create3.
        return create3(cls);
    }
}
