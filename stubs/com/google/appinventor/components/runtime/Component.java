// Stand-in for the component runtime's Component: what every screen part is.
package com.google.appinventor.components.runtime;

public interface Component {
}
