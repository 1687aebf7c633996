package eu.velravan.playerandroid.Engine.gfx;

//! Defines the format of an individual vertex stream.
public class GFXVertexDecl {
}
