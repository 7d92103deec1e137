/*
 * Element that can also add, remove and replace child elements.
 */
package model;

public interface Node extends Element {
    public void addChild(Element element);
    public void removeChild(Element element);
    public void replaceChild(Element element);
}
