/*
 * Loads a product catalogue from an XML asset into shared static state. The root must be an arApps
 * element, and it is walked with a pull parser by one reader method per element type. The
 * categoryElement and designerElement maps, the products group and choisirCategorie are filled in
 * place, and the description block goes into the view registered as LePointDView. Every reader
 * starts on its element's start tag and returns with the parser on that element's end tag, so the
 * caller's next() call moves past it cleanly.
 */
package eu.velravan.playerandroid.LePointD;

import android.content.res.AssetManager;
import android.util.Xml;

import eu.velravan.playerandroid.Engine.Materials.Material;
import eu.velravan.playerandroid.Engine.console.SimGroup;
import eu.velravan.playerandroid.Engine.console.SimObject;
import eu.velravan.playerandroid.Engine.console.console;
import eu.velravan.playerandroid.Engine.core.ColorI;
import eu.velravan.playerandroid.Engine.platformAndroid.platformAndroid;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ListProductLoader {

	public static SimObject categoryElement = new SimObject();
	public static String choisirCategorie;
	public static SimObject designerElement = new SimObject();
	public static SimGroup products = new SimGroup();
	private static final String ns = null;

	/**
	 * The three result fields are replaced before parsing, so a second load replaces the earlier
	 * catalogue rather than adding to it. choisirCategorie is not reset and keeps its old value if
	 * the new file lacks that element.
	 */
	public void loadListProducts(String filename) throws IOException, XmlPullParserException {
		categoryElement = new SimObject();
		designerElement = new SimObject();
		products = new SimGroup();
		InputStream in = null;
		try {
			// The console platform must be the Android one, because the asset manager comes from
			// its activity; any other platform makes the cast throw ClassCastException.
			platformAndroid platform = (platformAndroid) console.mPlatform;
			AssetManager mngr = platform.getActivity().getAssets();
			in = mngr.open(filename.substring(7));
			XmlPullParser parser = Xml.newPullParser();
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			parser.setInput(in, null);
			// Moves past the prolog and any leading whitespace to the root start tag, which
			// readXML then requires.
			parser.nextTag();
			readXML(parser);
		} finally {
			if (in != null) {
				in.close();
			}
		}
	}

	private void readXML(XmlPullParser parser) throws IOException, XmlPullParserException {
		// A null namespace makes require check only the event type and the tag name.
		parser.require(XmlPullParser.START_TAG, ns, "arApps");
		// Loops until the root's end tag; text and other non-start events are passed over, and
		// unknown elements are skipped whole.
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			String name = parser.getName();
			if (name.equals("descriptionLePointD")) {
				readDescriptionLepointD(parser);
			} else if (name.equals("choisirCategorie")) {
				choisirCategorie = readContents(parser);
			} else if (name.equals("categoryElement")) {
				readCategoryElement(parser);
			} else if (name.equals("designerElement")) {
				readDesignerElement(parser);
			} else if (name.equals("materialElement")) {
				readMaterialElement(parser);
			} else if (name.equals("attributTextElement")) {
				readAttributeTextElement(parser);
			} else if (name.equals("product")) {
				readProduct(parser);
			} else {
				skip(parser);
			}
		}
	}

	private void readDescriptionLepointD(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, ns, "descriptionLePointD");
		// The view is looked up by name in the console registry, so it must be registered before
		// loading.
		LePointDView lPetitD = (LePointDView) console.getByName("LePointDView");
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			String name = parser.getName();
			if (name.equals("firstLine")) {
				lPetitD.setFirstLine(readContents(parser));
			} else if (name.equals("body")) {
				lPetitD.setBody(readContents(parser));
			} else if (name.equals("photo")) {
				lPetitD.setImage(readContents(parser));
			} else {
				skip(parser);
			}
		}
		parser.require(XmlPullParser.END_TAG, ns, "descriptionLePointD");
	}

	private void readCategoryElement(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, ns, "categoryElement");
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			String name = parser.getName();
			if (name.equals("category")) {
				// Each category child becomes one data field keyed by its id attribute, whose
				// value is its name attribute. For example, id="3" name="Chairs" stores field "3"
				// = "Chairs".
				categoryElement.setDataField(parser.getAttributeValue(null, "id"), parser.getAttributeValue(null, "name"));
				// The category tag is expected to be empty, so one next() lands on its end tag.
				parser.next();
			} else {
				skip(parser);
			}
		}
		parser.require(XmlPullParser.END_TAG, ns, "categoryElement");
	}

	private void readDesignerElement(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, ns, "designerElement");
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			String name = parser.getName();
			if (name.equals("designer")) {
				designerElement.setDataField(parser.getAttributeValue(null, "id"), parser.getAttributeValue(null, "name"));
				parser.next();
			}
		}
		parser.require(XmlPullParser.END_TAG, ns, "designerElement");
	}

	private void readMaterialElement(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, ns, "materialElement");
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			String name = parser.getName();
			if (name.equals("material")) {
				readMaterial(parser);
			} else {
				skip(parser);
			}
		}
		parser.require(XmlPullParser.END_TAG, ns, "materialElement");
	}

	private void readMaterial(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, ns, "material");
		// A material tag carries everything in attributes and has no children; the next() and
		// require below throw if it has content.
		Material mat = new Material(parser.getAttributeValue(null, "name"));
		mat.setDataField("displayName", parser.getAttributeValue(null, "displayName"));
		mat.setDataField("id", parser.getAttributeValue(null, "id"));
		mat.setDataField("img", parser.getAttributeValue(null, "img"));
		mat.setDiffuseMap(parser.getAttributeValue(null, "diffuseTexture"));
		mat.setSpecularMap(parser.getAttributeValue(null, "specTexture"));
		String diffuseColor = parser.getAttributeValue(null, "diffuseColor");
		boolean isRGBA = false;
		// Only a four-part colour string counts as RGBA; any other string, or no attribute at all,
		// leaves the flag false.
		if (diffuseColor != null) {
			int length = diffuseColor.split(" ").length;
			if (length == 4) {
				isRGBA = true;
			}
		}
		mat.setDiffuseColor(createColor(diffuseColor), isRGBA);
		mat.setAmbientColor(createColor(parser.getAttributeValue(null, "ambientColor")));
		parser.next();
		parser.require(XmlPullParser.END_TAG, ns, "material");
	}

	/**
	 * Turns a space-separated colour into a ColorI, falling back to opaque white (255, 255, 255,
	 * 255) when the string is null or does not split into exactly four parts. For example, "10 20
	 * 30 40" gives ColorI(10, 20, 30, 40), while "10 20 30" gives white. A part that is not an
	 * integer makes parseInt throw NumberFormatException.
	 */
	private ColorI createColor(final String string) {
		if (string == null) {
			return new ColorI(255, 255, 255, 255);
		}
		String[] splits = string.split(" ");
		if (splits.length != 4) {
			return new ColorI(255, 255, 255, 255);
		}
		int[] colors = new int[4];
		for (int i = 0; i < colors.length; i++) {
			colors[i] = Integer.parseInt(splits[i]);
		}
		return new ColorI(colors[0], colors[1], colors[2], colors[3]);
	}

	private void readAttributeTextElement(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, ns, "attributTextElement");
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			String name = parser.getName();
			if (name.equals("text")) {
				readText(parser);
			} else {
				skip(parser);
			}
		}
		parser.require(XmlPullParser.END_TAG, ns, "attributTextElement");
	}

	private void readText(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, ns, "text");
		// Builds an object named after the name attribute, with displayName and id fields; the
		// text tag must be empty.
		SimObject obj = new SimObject();
		obj.assignName(parser.getAttributeValue(null, "name"));
		obj.setDataField("displayName", parser.getAttributeValue(null, "displayName"));
		obj.setDataField("id", parser.getAttributeValue(null, "id"));
		parser.next();
		parser.require(XmlPullParser.END_TAG, ns, "text");
	}

	private void readProduct(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, ns, "product");
		Product product = new Product();
		// The default is set before the children are read, so a product without an is_on_wall
		// element keeps "false".
		product.setDataField("is_on_wall", "false");
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			String name = parser.getName();
			if (name.equals("id")) {
				// The product's registered name comes from the text of its id child.
				product.assignName(readContents(parser));
			} else if (name.equals("name")) {
				product.setDataField("displayName", parser.getAttributeValue(null, "displayName"));
				parser.next();
			} else if (name.equals("modelName")) {
				product.setDataField("modelName", readContents(parser));
			} else if (name.equals("Uri")) {
				product.setDataField("Uri", readContents(parser));
			} else if (name.equals("ref")) {
				product.setDataField("ref", readContents(parser));
			} else if (name.equals("description")) {
				product.description = readDescription(parser);
			} else if (name.equals("price")) {
				// The unit attribute is read before readContents, because attributes are only
				// available while the parser sits on the start tag.
				product.setDataField("unit", parser.getAttributeValue(null, "unit"));
				product.setDataField("price", readContents(parser));
			} else if (name.equals("category")) {
				// Category tags can repeat, and each one appends its id to the product's list.
				product.idCategory.add(parser.getAttributeValue(null, "id_category"));
				parser.next();
			} else if (name.equals("designer")) {
				product.setDataField("id_designer", parser.getAttributeValue(null, "id_designer"));
				parser.next();
			} else if (name.equals("image")) {
				product.setDataField("image", parser.getAttributeValue(null, "name"));
				parser.next();
			} else if (name.equals("attributes")) {
				product.attributes = readAttributesProduct(parser);
			} else if (name.equals("openglCombinaison")) {
				product.openglCombinaison = readOpenglCombinaison(parser);
			} else if (name.equals("is_on_wall")) {
				product.setDataField("is_on_wall", parser.getAttributeValue(null, "value"));
				parser.next();
			} else {
				skip(parser);
			}
		}
		// The product is added only after all its children have parsed, so a parse failure
		// part-way through leaves it out of products.
		products.addObject(product);
		parser.require(XmlPullParser.END_TAG, ns, "product");
	}

	private DescriptionProduct readDescription(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, ns, "description");
		DescriptionProduct description = new DescriptionProduct();
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			String name = parser.getName();
			if (name.equals("firstLine")) {
				description.setDataField("firstLine", readContents(parser));
			} else if (name.equals("body")) {
				description.setDataField("body", readContents(parser));
			} else if (name.equals("photo")) {
				// Each photo child is appended in document order, so a description can hold
				// several images.
				description.images.add(readContents(parser));
			} else {
				skip(parser);
			}
		}
		parser.require(XmlPullParser.END_TAG, ns, "description");
		return description;
	}

	private SimGroup readAttributesProduct(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, ns, "attributes");
		SimGroup attributes = new SimGroup();
		attributes.assignName("attributes");
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			String name = parser.getName();
			if (name.equals("attributGroup")) {
				attributes.addObject(readAttributeGroupe(parser));
			}
		}
		parser.require(XmlPullParser.END_TAG, ns, "attributes");
		return attributes;
	}

	/**
	 * Called while the parser is on an attributGroup start tag, and reads the group's name,
	 * displayName and type attributes from it. Each child is expected to be an empty tag whose
	 * name attribute names an object already registered with the console; names that are not found
	 * are logged instead of added.
	 */
	private AttributesGroup readAttributeGroupe(XmlPullParser parser) throws IOException, XmlPullParserException {
		AttributesGroup attr = new AttributesGroup();
		attr.assignName(parser.getAttributeValue(null, "name"));
		attr.setDataField("displayName", parser.getAttributeValue(null, "displayName"));
		attr.setDataField("type", parser.getAttributeValue(null, "type"));
		// index counts child tags by position, including those not found. For example, if the
		// third child has default="true", the group stores default = "2".
		int index = 0;
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			if (console.getByName(parser.getAttributeValue(null, "name")) == null) {
				console.Error("erreur attribut : " + parser.getAttributeValue(null, "name"));
			} else {
				attr.addAttribute(console.getByName(parser.getAttributeValue(null, "name")));
			}
			String isDefault = parser.getAttributeValue(null, "default");
			if ("true".equals(isDefault)) {
				attr.setDataField("default", "" + index);
			}
			// Moves to the child's end tag, which relies on the child being empty.
			parser.next();
			index++;
		}
		return attr;
	}

	private SimGroup readOpenglCombinaison(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, ns, "openglCombinaison");
		SimGroup openglCombinaison = new SimGroup();
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			if (parser.getName().equals("combinaison")) {
				openglCombinaison.addObject(readCombination(parser));
			}
		}
		parser.require(XmlPullParser.END_TAG, ns, "openglCombinaison");
		return openglCombinaison;
	}

	private SimObject readCombination(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.require(XmlPullParser.START_TAG, ns, "combinaison");
		Combination combination = new Combination();
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				continue;
			}
			String name = parser.getName();
			if (name.equals("attribute")) {
				// Java evaluates arguments left to right, so the name attribute is read while the
				// parser is still on the start tag, before readContents moves it on.
				combination.addAttribute(parser.getAttributeValue(null, "name"), readContents(parser));
			} else if (name.equals("subobject")) {
				combination.addSubobject(parser.getAttributeValue(null, "name"), readContents(parser));
			} else {
				skip(parser);
			}
		}
		parser.require(XmlPullParser.END_TAG, ns, "combinaison");
		return combination;
	}

	/**
	 * Returns the element's text and leaves the parser on its end tag. For an empty element,
	 * next() lands straight on the end tag and null is returned.
	 */
	private String readContents(XmlPullParser parser) throws IOException, XmlPullParserException {
		String result = null;
		if (parser.next() == XmlPullParser.TEXT) {
			result = parser.getText();
			parser.next();
		}
		return result;
	}

	/**
	 * Consumes the current element and all of its descendants by counting nesting depth. For
	 * <a><b/></a>, starting on a, the depth runs 1, 2 at b, 1 at /b and 0 at /a, leaving the
	 * parser on a's end tag. It must be called on a start tag.
	 */
	private void skip(XmlPullParser parser) throws XmlPullParserException, IOException {
		if (parser.getEventType() != XmlPullParser.START_TAG) {
			throw new IllegalStateException();
		}
		int depth = 1;
		while (depth != 0) {
			switch (parser.next()) {
			case XmlPullParser.END_TAG:
				depth--;
				break;
			case XmlPullParser.START_TAG:
				depth++;
				break;
			}
		}
	}
}
