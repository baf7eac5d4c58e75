/*
 * Builds the About panel: an HTML credits pane with live links, a version label and two images,
 * laid out on a grid. Both images are read from a web address first; any IOException switches to
 * resources on the classpath, and if that also fails the labels show no image. The grid puts the
 * logo in column 0 over two rows, the credits across columns 1 and 2 in row 0, and the label and
 * small image below them.
 */
package view;

import controller.FollowLink;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.IOException;
import java.net.URL;
import java.text.SimpleDateFormat;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

import util.Images;

public class AboutPanel extends JPanel {
  /**
   * Used only while building txtCredits during class initialization.
   */
  final static SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
  static final String FONT_FAMILY = "Helvetica";
  static final int FONT_STYLE = Font.PLAIN;
  static final int FONT_SIZE = 14;
  static final Font FONT = new Font(FONT_FAMILY,FONT_STYLE,FONT_SIZE);

  /**
   * Built once when the class loads, so Convertisseur.DATE_LIMIT must already be set; font family
   * and size repeat those of FONT.
   */
  static final String txtCredits = "<html><p style=\"font-family: "
    + FONT_FAMILY + ", serif; " + "font-size:" + FONT_SIZE + "pt;\">"
    + "ArabUniC 2.1"
    + "<br><br>" +
    "<a href=\"http://www.lab.example/permanents/MARTIN.php\">Alex Martin</a>"
    + ",  "
    + "<a href=\"http://www.lab.example/permanents/DURAND.php\">Sam Durand</a>"
          + "<br>Tested and fixed with Pr. Karim Benali and <a href=\"http://www.tester-site.example\">Louis Bernard</a>"
          + "<br><br> <a href=\"http://www.lucasfonts.com\">LucasFonts</a> is gratefully acknowledged for providing"
          + " extended unicode lists,<br>knowledge in arabic ligature, and useful suggestions."
    + "<br><br>Remarks to <a href=\"mailto:contact@unicode-tool.example\">contact@unicode-tool.example</a>"
    + "<br>Example University \ufffd Sample City \ufffd France" + "<br><br>"
    + "Web version is permanent but standalone versions expire on "
    + dateFormat.format(Convertisseur.DATE_LIMIT) + "</html>";

  static final String txtNewVersion = "Now online on www.unicode-tool.example";

  /**
   * The constructor declares a local with the same name, which shadows this field there.
   */
  static final JLabel imgNewVersion = new JLabel("<html><img src=\""
      + "http://www.unicode-tool.example/images/CurrVersion.gif"
      + "\" alt=\" \"></html>");

  public AboutPanel() {

		//Credits
		JEditorPane panelCredit = new JEditorPane("text/html",
		                             txtCredits);
		panelCredit.addHyperlinkListener(new FollowLink(panelCredit));

		// A JEditorPane fires hyperlink events only when it is not editable, so this is needed for
		// the listener above.
		panelCredit.setEditable(false);
		panelCredit.setBorder(new LineBorder(Color.black));

    //New Version
    JLabel lblNewVersion = new JLabel(txtNewVersion);
    lblNewVersion.setFont(FONT);

    ImageIcon imgLogo = null;
    ImageIcon imgNewVersion = null;
    // If the first image loads but the second fails, both are reloaded from the classpath.
    try {
      // Default ArabUniC Web Images
      imgLogo = new ImageIcon(Images.scale(ImageIO
          .read(new URL("http://www.unicode-tool.example/images/logoAUC.gif")),
          53, 55));
      imgNewVersion = new ImageIcon(ImageIO.read(new URL(
          "http://www.unicode-tool.example/images/CurrVersion.gif")));
    } catch (IOException e) {
      try {
        // ArabUniC from JAR Images
        imgLogo = new ImageIcon(Images.scale(ImageIO
            .read(this.getClass().getClassLoader().getResource(
                "img/logoAUC.gif")), 53, 55));
        imgNewVersion = new ImageIcon(ImageIO.read(this.getClass()
            .getClassLoader().getResource("img/CurrVersion.gif")));
      } catch (IOException e1) {
        // Both icons stay null here, and a JLabel with a null icon shows nothing.
        e1.printStackTrace();
      }
    }

    // About Panel
    this.setLayout(new GridBagLayout());
    // Every field is reset in each block, so no value carries over from the previous component.
    GridBagConstraints c = new GridBagConstraints(); //common constraints

    //Logo Auc
    c.gridx = 0;
    c.gridy = 0;
    c.insets = new Insets(5, 5, 5, 5);
    c.gridwidth = 1;
    // Spanning two rows with weighty 1.0 gives the logo cell any extra vertical space.
    c.gridheight = 2;
    c.weightx = 0.0;
    c.weighty = 1.0;
    c.ipadx = 0;
    c.ipady = 0;
    c.fill = GridBagConstraints.NONE;
    c.anchor = GridBagConstraints.FIRST_LINE_START;
    this.add(new JLabel(imgLogo), c);

    //Credits
    c.gridx = 1;
    c.gridy = 0;
    c.insets = new Insets(5,5,0,5);
    // Spans columns 1 and 2, above the label and the small image.
    c.gridwidth = 2;
    c.gridheight = 1;
    c.weightx = 0.0;
    c.weighty = 0.0;
    c.ipadx = 0;
    c.ipady = 0;
    c.fill = GridBagConstraints.BOTH;
    c.anchor = GridBagConstraints.CENTER;
    this.add(panelCredit, c);

    //New Version
    c.gridx = 1;
    c.gridy = 1;
    c.insets = new Insets(15,0,15,5);
    c.gridwidth = 1;
    c.gridheight = 1;
    // weightx 1.0 gives column 1 all extra width, and LINE_END pushes the label right against the
    // image.
    c.weightx = 1.0;
    c.weighty = 0.0;
    c.ipadx = 0;
    c.ipady = 0;
    c.fill = GridBagConstraints.NONE;
    c.anchor = GridBagConstraints.LINE_END;
    this.add(lblNewVersion, c);
    c.gridx = 2;
    c.gridy = 1;
    // Top inset is 10 instead of the label's 15, to line the image up with the text.
    c.insets = new Insets(10,0,15,5);
    c.gridwidth = 1;
    c.gridheight = 1;
    c.weightx = 0.0;
    c.weighty = 0.0;
    c.ipadx = 0;
    c.ipady = 0;
    c.fill = GridBagConstraints.NONE;
    c.anchor = GridBagConstraints.LINE_END;
    this.add(new JLabel(imgNewVersion), c);

  }
}
