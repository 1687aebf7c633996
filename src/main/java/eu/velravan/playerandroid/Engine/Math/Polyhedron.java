/*
 * Holds a growable list of PolyhedronImpl hulls, starting empty.
 */
package eu.velravan.playerandroid.Engine.Math;

import java.util.Vector;

public class Polyhedron
{
	 public Vector<PolyhedronImpl> polyhedron;
	 public Polyhedron() {
		  this.polyhedron = new Vector<PolyhedronImpl>(0);
	 }

}
